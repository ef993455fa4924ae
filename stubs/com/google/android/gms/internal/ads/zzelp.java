// Stand-in for an internal interface of the Google Mobile Ads SDK: invented type of zzelq.zzd.
package com.google.android.gms.internal.ads;

public interface zzelp {
    void zze(zzfdw response, zzfdk config, zzehf adapter);
}
