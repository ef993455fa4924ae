// Stand-in for an internal class of the Google Mobile Ads SDK: an adapter status.
package com.google.android.gms.internal.ads;

public class zzbrq {
    public zzbrq(String name, boolean ready, int latency, String description) {
    }
}
