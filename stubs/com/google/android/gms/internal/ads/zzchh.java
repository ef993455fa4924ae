// Stand-in for an internal interface of the Google Mobile Ads SDK: a settable future.
package com.google.android.gms.internal.ads;

public interface zzchh {
    void zzd(Object value);

    void zze(Throwable error);
}
