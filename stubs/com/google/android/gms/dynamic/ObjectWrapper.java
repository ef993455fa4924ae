// Stand-in for the public type ObjectWrapper of the Google Play services base SDK.
package com.google.android.gms.dynamic;

public final class ObjectWrapper {
    public static Object unwrap(IObjectWrapper wrapper) {
        return null;
    }
}
