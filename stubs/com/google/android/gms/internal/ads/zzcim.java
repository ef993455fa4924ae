// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.view.View;

public class zzcim implements zzcid {
    public zzcin zza;
    public View zzd;

    public void zzf() {
    }
}
