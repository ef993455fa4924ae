// Stand-in for the public type BaseGmsClient of the Google Play services base SDK.
package com.google.android.gms.common.internal;

public class BaseGmsClient<T> {
    public T getService() {
        return null;
    }
}
