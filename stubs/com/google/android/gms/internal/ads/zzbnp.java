// Stand-in for an internal interface of the Google Mobile Ads SDK: invented type of zzdpb.zzd.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbnp {
    void zze(zzbob ad) throws RemoteException;
}
