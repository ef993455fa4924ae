// Stand-in for an internal interface of the Google Mobile Ads SDK: invented type of zzt.zzn.
package com.google.android.gms.ads.internal.util;

public interface zzat {
    boolean zzj(Object a, Object b, Object c);

    void zzd(Object a, Object b, Object c);
}
