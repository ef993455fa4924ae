// Stand-in for an internal class of the Google Mobile Ads SDK: an ad view's client.
package com.google.android.gms.ads.internal.client;

public class zzdu {
    public zzbs zzj;
}
