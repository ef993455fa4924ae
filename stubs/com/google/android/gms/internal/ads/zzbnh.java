// Stand-in for an internal interface of the Google Mobile Ads SDK: invented type of zzdpb.zzc.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbnh {
    void zze(zzbmt ad) throws RemoteException;
}
