// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.zzjs;
import com.google.android.gms.measurement.internal.zzq;

public class zzcla implements Runnable {
    public zzcla(zzjs measurement, String a, String b, zzq appInfo, zzcf listener) {
    }

    @Override
    public void run() {
    }
}
