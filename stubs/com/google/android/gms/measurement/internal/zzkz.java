// Stand-in for an internal class of the Google Play services measurement SDK.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.util.Clock;

import java.util.List;

public class zzkz {
    public List<Runnable> zzq;

    public void zzA() {
    }

    public zzq zzac(String appId) {
        return null;
    }

    public void zzO(zzac property, zzq appInfo) {
    }

    public void zzU(zzac property, zzq appInfo) {
    }

    public void zzL(zzq appInfo) {
    }

    public zzga zzaz() {
        return null;
    }

    public void zzX() {
    }

    public zzlb zzv() {
        return null;
    }

    public Clock zzav() {
        return null;
    }

    public void zzF(zzaw event, String appId) {
    }
}
