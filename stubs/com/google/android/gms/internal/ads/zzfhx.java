// Stand-in for an internal class of the Google Mobile Ads SDK: invented type of zzfhy.zza.
package com.google.android.gms.internal.ads;

public class zzfhx {
    public zzfhw zzd;
}
