// Stand-in for an internal class of the Google Play services measurement SDK: the logger, invented type of zzgd.zzay().
package com.google.android.gms.measurement.internal;

public class zzet {
    public zzer zzd;
    public zzer zzg;
}
