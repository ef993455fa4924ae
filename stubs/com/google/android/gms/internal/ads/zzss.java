// Stand-in for an internal interface of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public interface zzss {
    void zzaj(Object a, Object b, zzrz loadInfo, zzse mediaLoad);

    void zzah(Object a, Object b, zzrz loadInfo, zzse mediaLoad);
}
