// Stand-in for an internal class of the Google Mobile Ads SDK: a media event.
package com.google.android.gms.internal.ads;

public class zzku {
    public zzku(zzkp eventTime, String name, int value) {
    }
}
