// Stand-in for an internal class of the Google Play services measurement SDK.
package com.google.android.gms.measurement.internal;

public class zzjs {
    public zzee zzb;
    public zzgd zzs;

    public void zzQ() {
    }

    public void zzg() {
    }

    public void zza() {
    }

    public zzq zzO(boolean b) {
        return null;
    }

    public void zzR(Runnable task) {
    }
}
