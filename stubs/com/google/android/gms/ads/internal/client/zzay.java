// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbja;

public class zzay {
    public static final zzay zza = new zzay();
    public zzbja zzd;
}
