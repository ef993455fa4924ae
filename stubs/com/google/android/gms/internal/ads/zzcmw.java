// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class zzcmw implements zzcoc {
    public static int $r8$clinit;
    public zzxo zzj;
}
