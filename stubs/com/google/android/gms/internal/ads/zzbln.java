// Stand-in for an internal class of the Google Mobile Ads SDK: AdChoices info.
package com.google.android.gms.internal.ads;

public class zzbln {
    public int zzk;
}
