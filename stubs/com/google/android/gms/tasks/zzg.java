// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.tasks;

import com.google.android.gms.internal.ads.zzcim;

public class zzg implements Runnable {
    public zzg(zzcim listener) {
    }

    @Override
    public void run() {
    }
}
