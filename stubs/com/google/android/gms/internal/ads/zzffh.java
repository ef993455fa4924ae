// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class zzffh {
    public static void zzb(Object value, boolean b) {
    }
}
