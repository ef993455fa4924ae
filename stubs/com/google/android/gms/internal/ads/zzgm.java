// Stand-in for an internal class of the Google Mobile Ads SDK: a media event.
package com.google.android.gms.internal.ads;

public class zzgm {
    public zzgm(zzkp eventTime, String name) {
    }
}
