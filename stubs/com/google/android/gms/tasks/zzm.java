// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.tasks;

import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zzbsz;
import com.google.android.gms.internal.ads.zzdpq;

public class zzm implements Runnable {
    public zzm(zzbsz engine, String source) {
    }

    public zzm(zzdpq controller, ViewGroup container) {
    }

    @Override
    public void run() {
    }
}
