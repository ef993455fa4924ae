// Stand-in for an internal interface of the Google Mobile Ads SDK: a cache entry.
package com.google.android.gms.internal.ads;

import java.io.InputStream;

public interface zzbdy {
    boolean zze();

    InputStream zzc();

    long zzd();

    boolean zzg();

    long zza();

    boolean zzf();
}
