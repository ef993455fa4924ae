// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class zzaql {
    public void zzf() {
    }
}
