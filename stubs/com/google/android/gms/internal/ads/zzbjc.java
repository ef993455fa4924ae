// Stand-in for an internal class of the Google Mobile Ads SDK: the flags.
package com.google.android.gms.internal.ads;

public class zzbjc {
    public static zzbiu zzbD;
    public static zzbiu zzcV;
    public static zzbiu zzik;
    public static zzbiu zzfl;
}
