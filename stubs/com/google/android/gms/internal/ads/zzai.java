// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class zzai {
    public static void zza(Throwable error, Throwable suppressed) {
    }
}
