// Stand-in for an internal class of the Google Mobile Ads SDK: a native ad renderer.
package com.google.android.gms.internal.ads;

public class zzdol {
    public zzdoq zze_3;
    public zzdpb zzi;
    public zzdok zzj;
    public zzdok zzk;
    public zzdok zzl;
    public zzdok zzm;
    public zzdok zzn;

    public void zzq(String name, boolean b) {
    }

    public void zzT(zzdql viewHolder) {
    }
}
