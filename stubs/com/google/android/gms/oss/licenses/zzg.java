// Stand-in for an internal class of the Google Play services OSS licenses SDK.
package com.google.android.gms.oss.licenses;

import com.google.android.gms.ads.internal.util.zzas;

public class zzg implements Runnable {
    public zzg(zzas request) {
    }

    @Override
    public void run() {
    }
}
