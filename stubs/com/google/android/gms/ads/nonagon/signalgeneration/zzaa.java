// Stand-in for an internal class of the Google Mobile Ads SDK: a signal generator.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.zzfzg;

public class zzaa {
    public Object zzg;

    public zzfzg zzQ(Object context, Object a, String format, Object b, Object c) {
        return null;
    }
}
