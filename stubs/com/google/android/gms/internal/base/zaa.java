// Stand-in for an internal class of the Google Play services base SDK: a binder proxy.
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.Parcel;

public class zaa {
    public IBinder zaa;

    // Returns the parcel to fill for a call.
    public Parcel zaa() {
        return Parcel.obtain();
    }
}
