// Stand-in for an internal interface of the Google Mobile Ads SDK: invented type of zzdpb.zzb.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbne {
    void zze(zzbmv ad) throws RemoteException;
}
