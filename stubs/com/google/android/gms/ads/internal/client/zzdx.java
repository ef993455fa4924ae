// Stand-in for an internal class of the Google Mobile Ads SDK: the request parcel an AdRequest carries.
package com.google.android.gms.ads.internal.client;

public final class zzdx {
}
