// Stand-in for the public type IObjectWrapper of the Google Play services base SDK.
package com.google.android.gms.dynamic;

public interface IObjectWrapper {
}
