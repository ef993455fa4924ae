// Stand-in for an internal class of the Google Mobile Ads SDK: a message handler.
package com.google.android.gms.internal.ads;

public class zzbsy {
    public zzbsy(zzbsz engine, zzbth handler) {
    }
}
