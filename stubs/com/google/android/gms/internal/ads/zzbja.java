// Stand-in for an internal interface of the Google Mobile Ads SDK: the flag store, invented type of zzay.zzd.
package com.google.android.gms.internal.ads;

public interface zzbja {
    Object zzb(zzbiu flag);
}
