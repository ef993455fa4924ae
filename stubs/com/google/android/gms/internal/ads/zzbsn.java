// Stand-in for an internal interface of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface zzbsn {
    void zzd(String name, Map event);
}
