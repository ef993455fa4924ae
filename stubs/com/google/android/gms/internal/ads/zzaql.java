// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public class zzaql {
    public static Handler zza;

    public void zzf() {
    }
}
