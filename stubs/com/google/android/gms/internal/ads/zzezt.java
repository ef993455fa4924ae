// Stand-in for an internal interface of the Google Mobile Ads SDK: an error listener, invented type of zzezu.zzd and zzfbl.zze.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public interface zzezt {
    void zza(zze error);
}
