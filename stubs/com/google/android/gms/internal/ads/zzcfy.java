// Stand-in for an internal class of the Google Mobile Ads SDK: the SDK state.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzcfy {
    public Context zze_2;
    public Object zzf;

    public zzbjh zzf() {
        return null;
    }
}
