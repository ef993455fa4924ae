// Stand-in for an internal interface of the Google Mobile Ads SDK: the cache service.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbed {
    zzbdy zzg(zzbeb request) throws RemoteException;

    zzbdy zzf(zzbeb request) throws RemoteException;
}
