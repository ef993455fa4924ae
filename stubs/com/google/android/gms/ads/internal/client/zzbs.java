// Stand-in for an internal interface of the Google Mobile Ads SDK: the remote ad manager.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbs {
    void zzB() throws RemoteException;
}
