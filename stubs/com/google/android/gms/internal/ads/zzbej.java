// Stand-in for an internal class of the Google Mobile Ads SDK: a cache.
package com.google.android.gms.internal.ads;

public class zzbej {
    public Object zzc;
}
