// Stand-in for an internal class of the Google Mobile Ads SDK: a native ad.
package com.google.android.gms.internal.ads;

import android.view.View;

public class zzdoq {
    public View zzd;
    public zzcmp zzj;

    public int zzc() {
        return 0;
    }

    public String zzy() {
        return null;
    }

    public zzcmp zzr() {
        return null;
    }

    public Object zzl() {
        return null;
    }
}
