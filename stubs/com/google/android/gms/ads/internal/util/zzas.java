// Stand-in for an internal class of the Google Mobile Ads SDK: a request.
package com.google.android.gms.ads.internal.util;

public class zzas {
    public Object zza;
    public Object zzd;
    public Object zze_2;
}
