// Stand-in for an internal class of the Google Mobile Ads SDK: a video view.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzciy implements zzbsn {
    @Override
    public void zzd(String name, Map event) {
    }
}
