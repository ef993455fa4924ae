// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;

public class zzs {
    public static Handler zza;
}
