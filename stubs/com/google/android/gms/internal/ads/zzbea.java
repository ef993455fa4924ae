// Stand-in for an internal class of the Google Mobile Ads SDK: the cache client.
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.internal.BaseGmsClient;

public class zzbea extends BaseGmsClient<zzbed> {
    public boolean zzp() {
        return false;
    }
}
