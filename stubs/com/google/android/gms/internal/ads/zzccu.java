// Stand-in for an internal class of the Google Mobile Ads SDK: a rewarded ad loader.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzdx;

public class zzccu {
    public zzccu(Context context, String adUnitId) {
    }

    public void zza(zzdx request, zzeaz listener) {
    }
}
