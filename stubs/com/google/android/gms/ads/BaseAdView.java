// Stand-in for the public type BaseAdView of the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzdu;

public abstract class BaseAdView extends ViewGroup {
    public zzdu zza;

    protected BaseAdView(Context context) {
        super(context);
    }
}
