// Stand-in for an internal interface of the Google Play services measurement SDK: the measurement service.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

public interface zzee {
    void zzs(zzq appInfo) throws RemoteException;

    byte[] zzu(zzaw event, String appId) throws RemoteException;
}
