// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.zzc;

public class zzbth {
    public zzbth(zzbtw factory, zzbtv callback, zzbsz engine) {
    }

    public zzbth(zzbtw factory, zzbsz engine, zzc holder) {
    }
}
