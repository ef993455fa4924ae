// Stand-in for an internal interface of the Google Play services measurement SDK: invented type of zzkz.zzv().
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzlb {
    zzaw zzz(String name, String origin, Bundle params, String source, long time, boolean a, boolean b);
}
