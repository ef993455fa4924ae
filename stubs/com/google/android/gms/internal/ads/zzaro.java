// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class zzaro implements Runnable {
    public zzaro(zzcim listener) {
    }

    @Override
    public void run() {
    }
}
