// Stand-in for an internal class of the Google Mobile Ads SDK: a query info generator.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class zzbzt {
    public zzbzt(Context context, AdFormat format, zzdx request) {
    }

    public void zzb(QueryInfoGenerationCallback callback) {
    }
}
