// Stand-in for an internal class of the Google Mobile Ads SDK: an immutable list.
package com.google.android.gms.internal.ads;

public class zzfww {
    public int zzc;

    public Object get(int index) {
        return null;
    }
}
