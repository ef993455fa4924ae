// Stand-in for an internal class of the Google Mobile Ads SDK: a reporter.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzdxx {
    public Map zzb;

    public void zza(Map params, boolean b) {
    }
}
