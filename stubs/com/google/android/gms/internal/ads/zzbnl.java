// Stand-in for an internal interface of the Google Mobile Ads SDK: a custom template listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbnl {
    void zze(zzbmy ad) throws RemoteException;
}
