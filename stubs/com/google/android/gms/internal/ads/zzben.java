// Stand-in for an internal class of the Google Mobile Ads SDK: a cache response.
package com.google.android.gms.internal.ads;

import java.io.InputStream;

public class zzben {
    public zzben(InputStream stream, long a, boolean b, long c, boolean d) {
    }
}
