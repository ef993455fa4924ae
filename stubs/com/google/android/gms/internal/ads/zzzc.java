// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.view.ViewGroup;

public class zzzc {
    public zzzc(zzdql viewHolder, ViewGroup container) {
    }
}
