// Stand-in for an internal class of the Google Mobile Ads SDK: a native ad view controller.
package com.google.android.gms.internal.ads;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.concurrent.Executor;

public class zzdpq {
    public zzdpr zzc;
    public zzdoq zzd;
    public zzbls zzi;
    public Executor zzh;
    public zzdpn zzj;

    public static void zzg(RelativeLayout.LayoutParams params, int position) {
    }

    public boolean zzh(ViewGroup container, boolean b) {
        return false;
    }
}
