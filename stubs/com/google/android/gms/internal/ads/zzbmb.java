// Stand-in for an internal interface of the Google Mobile Ads SDK: a native ad image.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzbmb {
    IObjectWrapper zzi() throws RemoteException;
}
