// Stand-in for an internal interface of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public interface zzdhf {
    void zza_8(Object obj);
}
