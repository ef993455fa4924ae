// Stand-in for the public type Api of the Google Play services base SDK.
package com.google.android.gms.common.api;

public final class Api<O> {
}
