// Stand-in for an internal interface of the Google Mobile Ads SDK: a provider, invented type of zzdol.zzj to zzdol.zzn.
package com.google.android.gms.internal.ads;

public interface zzdok {
    Object zzb();
}
