// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.zzbsz;

public class zzc implements Runnable {
    public zzc(zzbsz engine, String source) {
    }

    @Override
    public void run() {
    }
}
