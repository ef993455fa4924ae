// Stand-in for an internal interface of the Google Mobile Ads SDK: the ad web view.
package com.google.android.gms.internal.ads;

public interface zzcmp {
    void zzaq(zzzc callback);

    zzcoc zzP();

    void zzaf(String name, zzbsy handler);
}
