// Stand-in for an internal interface of the Google Mobile Ads SDK: a native ad view holder.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzdql {
    View zzg(String assetId);

    View zzf();

    FrameLayout zzh();

    void zzq(Object assets, View view, boolean b);

    Object zzk();

    IObjectWrapper zzj();
}
