// Stand-in for the public type AdFormat of the Google Mobile Ads SDK.
package com.google.android.gms.ads;

public enum AdFormat {
}
