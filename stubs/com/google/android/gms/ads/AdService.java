// Part of the Google Mobile Ads stand-in (the ad service is not rebuilt): what every ad format shares.
// A load answers on the main thread: an ad for a unit id of the form ca-app-pub-<digits>/<digits>,
// else LoadAdError code 1. A full-screen show reports shown, impression, then dismissed.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class AdService {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdService() {
    }

    public static void load(String unitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        if (unitId != null && unitId.matches("ca-app-pub-[0-9]+/[0-9]+")) {
            MAIN.post(onLoaded);
        } else {
            MAIN.post(() -> onFailed.accept(new LoadAdError(1, "Invalid ad unit id: " + unitId)));
        }
    }

    public static void show(FullScreenContentCallback callback) {
        MAIN.post(() -> {
            if (callback == null) return;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
