// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.zzbsz;
import com.google.android.gms.internal.ads.zzchh;
import com.google.android.gms.internal.ads.zzdzs;

public class zza implements Runnable {
    public zza(zzbsz engine, String source) {
    }

    public zza(zzdzs initializer, zzchh future) {
    }

    @Override
    public void run() {
    }
}
