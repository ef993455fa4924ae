// Stand-in for an internal class of the Google Mobile Ads SDK: native ad options.
package com.google.android.gms.internal.ads;

public class zzbls {
    public int zze;
}
