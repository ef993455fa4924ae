// Stand-in for an internal class of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import java.io.InputStream;
import java.io.PushbackInputStream;

public class zzbei extends PushbackInputStream {
    public zzbei(zzbej cache, InputStream in) {
        super(in);
    }
}
