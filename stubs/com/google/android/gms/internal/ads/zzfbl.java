// Stand-in for an internal class of the Google Mobile Ads SDK: invented type of zzfbm.zze.
package com.google.android.gms.internal.ads;

public class zzfbl {
    public zzezt zze;
}
