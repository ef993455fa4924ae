// Stand-in for an internal interface of the Google Mobile Ads SDK: a listener set.
package com.google.android.gms.internal.ads;

public interface zzdt {
    void zzd(int id, Object event);

    void zzc();
}
