// Stand-in for an internal class of the Google Play services base SDK: parcel helpers.
package com.google.android.gms.internal.base;

import android.os.Parcel;

public class zac {
    public static void zac(Parcel parcel, Object value) {
    }
}
