// Stand-in for an internal class of the Google Play services measurement SDK: app info.
package com.google.android.gms.measurement.internal;

public class zzq {
}
