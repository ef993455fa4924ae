// Stand-in for an internal class of the Google Play services measurement SDK: an event.
package com.google.android.gms.measurement.internal;

public class zzaw {
}
