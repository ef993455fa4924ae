// Stand-in for an internal interface of the Google Mobile Ads SDK: invented type of zzdpq.zzc.
package com.google.android.gms.internal.ads;

public interface zzdpr {
    boolean zzf();

    boolean zze();
}
