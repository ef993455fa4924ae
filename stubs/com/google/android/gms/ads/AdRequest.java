// Stand-in for Google Mobile Ads' AdRequest (the ad service is not rebuilt): a request carries no targeting.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zzdx;

public class AdRequest {
    public final zzdx zza = new zzdx();

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
