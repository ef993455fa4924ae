// Stand-in for an internal class of the Google Play services measurement SDK.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzcf;

public class zzgr {
    public zzgd zzs;

    public void zzS(zzcf listener, byte[] bytes) {
    }
}
