// Stand-in for an internal class of the Google Mobile Ads SDK: a logger.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzdxl {
    public Map zza;
}
