// Stand-in for the public type QueryInfoGenerationCallback of the Google Mobile Ads SDK.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
}
