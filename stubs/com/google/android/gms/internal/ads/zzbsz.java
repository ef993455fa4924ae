// Stand-in for an internal class of the Google Mobile Ads SDK: a JavaScript engine.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbsz {
    public zzcmp zza;

    public zzbsz(Context context, zzcgv version) {
    }

    public static void zzs(Runnable task) {
    }
}
