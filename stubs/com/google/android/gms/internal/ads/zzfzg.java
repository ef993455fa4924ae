// Stand-in for an internal interface of the Google Mobile Ads SDK: invented type of zzaa.zzQ(...).
package com.google.android.gms.internal.ads;

public interface zzfzg {
    zzfzp zzc();
}
