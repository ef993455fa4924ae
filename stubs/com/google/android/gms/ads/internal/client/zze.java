// Stand-in for an internal class of the Google Mobile Ads SDK: an ad error.
package com.google.android.gms.ads.internal.client;

public class zze {
}
