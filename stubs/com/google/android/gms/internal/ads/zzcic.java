// Stand-in for an internal class of the Google Mobile Ads SDK: a video player.
package com.google.android.gms.internal.ads;

public class zzcic {
    public zzcid zzr;
    public zzbsn zze_2;
    public Integer zzt_2;
}
