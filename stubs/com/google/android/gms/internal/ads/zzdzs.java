// Stand-in for an internal class of the Google Mobile Ads SDK: the SDK initializer.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.Executor;

public class zzdzs {
    public boolean zzc;
    public long zzd;
    public Map<String, zzbrq> zzn;
    public zzdzr zzl;
    public zzdzq zzo;
    public zzchh zze;
    public Executor zzi;
}
