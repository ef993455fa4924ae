// Stand-in for an internal class of the Google Mobile Ads SDK: an event reporter.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.Set;

public class zzbjh {
    public Set<String> zzg;
    public String zzf;
    public String zzb;

    public String zzb(String url, Map params) {
        return null;
    }

    public void zzg(String url, Object callback) {
    }
}
