// Stand-in for an internal class of the Google Play services measurement SDK.
package com.google.android.gms.measurement.internal;

public class zzgq {
    public zzkz zza;
}
