// Stand-in for an internal interface of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public interface zzfym {
    zzfzp zza_4();
}
