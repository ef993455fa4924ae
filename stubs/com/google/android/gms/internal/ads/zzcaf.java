// Stand-in for an internal class of the Google Mobile Ads SDK: an error reporter.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzcaf {
    public static zzcaf zza(Context context) {
        return null;
    }

    public static zzcaf zzb(Context context, Object version) {
        return null;
    }

    public void zzd(Throwable error, String tag) {
    }
}
