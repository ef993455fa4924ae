// Stand-in for Google Mobile Ads' NativeAd (the ad service is not rebuilt): a headline, body, call to action and a plain icon.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {
    private final Image icon = new Image();

    public String getHeadline() {
        return "Sponsored";
    }

    public String getBody() {
        return "An ad from the ad service.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public void destroy() {
    }

    public static class Image {
        private final Drawable drawable = new ColorDrawable(Color.rgb(255, 152, 0));

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
