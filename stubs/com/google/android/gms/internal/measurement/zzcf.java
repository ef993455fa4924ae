// Stand-in for an internal interface of the Google Play services measurement SDK: a result listener.
package com.google.android.gms.internal.measurement;

public interface zzcf {
}
