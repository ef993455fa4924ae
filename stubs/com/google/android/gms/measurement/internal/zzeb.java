// Stand-in for an internal class of the Google Play services measurement SDK: config flags.
package com.google.android.gms.measurement.internal;

public class zzeb {
    public static Object zzJ;
}
