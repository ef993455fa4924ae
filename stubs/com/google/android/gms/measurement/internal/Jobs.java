// Stand-in for an internal class of the Google Play services measurement SDK: what zzij.zzT takes.
package com.google.android.gms.measurement.internal;

public class Jobs {
}
