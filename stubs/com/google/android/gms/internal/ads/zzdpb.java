// Stand-in for an internal class of the Google Mobile Ads SDK: the native ad listeners.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzdpb {
    public zzbne zzb;
    public zzbnh zzc;
    public zzbnp zzd;
    public zzbsl zzf;
    public Map<String, zzbnl> zzg;
}
