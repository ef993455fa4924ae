// Stand-in for an internal class of the Google Mobile Ads SDK: an analytics collector.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzms {
    public Map<Integer, zzkp> zze;
    public zzdt zzf;

    public zzkp zzad() {
        return null;
    }
}
