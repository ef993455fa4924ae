// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public class zzffe {
    public static zze zzd(int code, Object a, Object b) {
        return null;
    }
}
