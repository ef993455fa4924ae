// Stand-in for an internal class of the Google Play services measurement SDK: the measurement scion, invented type of zzjs.zzs, zzgr.zzs, zzid.zzs and AppMeasurementDynamiteService.zza.
package com.google.android.gms.measurement.internal;

import android.content.Context;

public class zzgd {
    public Context zze;
    public zzag zzk;

    public zzjs zzt() {
        return null;
    }

    public zzij zzq() {
        return null;
    }

    public zzgr zzv() {
        return null;
    }

    public zzet zzay() {
        return null;
    }

    public zzel zzh() {
        return null;
    }
}
