// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.zzdxl;

import java.util.ArrayDeque;

public class zzc {
    public void zzh(zzdxl logger, ArrayDeque queue, String name) {
    }
}
