// Stand-in for an internal class of the Google Mobile Ads SDK: logging.
package com.google.android.gms.internal.ads;

public class zzcgp {
    public static void zzl(String message, Throwable error) {
    }

    public static void zzg(String message) {
    }

    public static void zzm(int level) {
    }

    public static void zzj(String message) {
    }
}
