// Stand-in for an internal class of the Google Mobile Ads SDK: the SDK's services.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.zzcfy;

public class zzt {
    public static final zzt zza = new zzt();
    public zzcfy zzh;
    public Clock zzk;
    public zzat zzn;
}
