// Stand-in for an internal interface of the Google Mobile Ads SDK: invented type of zzdzs.zzo.
package com.google.android.gms.internal.ads;

public interface zzdzq {
    void zzo(zzkq status);
}
