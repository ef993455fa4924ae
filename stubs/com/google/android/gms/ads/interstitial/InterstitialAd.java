// Stand-in for Google Mobile Ads' InterstitialAd (the ad service is not rebuilt).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdService;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdService.load(unitId, () -> callback.onAdLoaded(new InterstitialAd()), callback::onAdFailedToLoad);
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Shows nothing and ignores the activity, unlike the SDK; only the callback's events are
     * reported.
     */
    public void show(Activity activity) {
        AdService.show(fullScreenContentCallback);
    }
}
