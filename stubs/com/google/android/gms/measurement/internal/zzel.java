// Stand-in for an internal interface of the Google Play services measurement SDK: invented type of zzgd.zzh().
package com.google.android.gms.measurement.internal;

public interface zzel {
    String zzl();
}
