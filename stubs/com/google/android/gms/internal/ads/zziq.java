// Stand-in for an internal class of the Google Mobile Ads SDK: invented type of zzip.zza.
package com.google.android.gms.internal.ads;

public class zziq {
    // Holds a zzms.
    public Object zzr;
}
