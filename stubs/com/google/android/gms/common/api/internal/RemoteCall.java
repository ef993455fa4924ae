// Stand-in for the public type RemoteCall of the Google Play services base SDK.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<A, ResultT> {
    void accept(A client, ResultT source) throws RemoteException;
}
