// Stand-in for an internal interface of the Google Mobile Ads SDK: invented type of zzdpq.zzj.
package com.google.android.gms.internal.ads;

public interface zzdpn {
    zzbmb zza();
}
