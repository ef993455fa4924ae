// Stand-in for an internal class of the Google Mobile Ads SDK: a logger.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzfoz {
    public static zzfoz zzb(Context context, String name, Object a) {
        return null;
    }
}
