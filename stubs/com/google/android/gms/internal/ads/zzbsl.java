// Stand-in for an internal interface of the Google Mobile Ads SDK: the unified native ad listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbsl {
    void zzg(zzbsf ad) throws RemoteException;
}
