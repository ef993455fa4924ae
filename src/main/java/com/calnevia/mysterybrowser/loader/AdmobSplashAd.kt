/*
 * Loads and shows an AdMob app open ad. load requests the ad with the placement id, stores it, and
 * passes this wrapper or the error to result. show attaches a full-screen callback that relays
 * events to mListener and then displays the ad. Dismissal drops the stored ad, so show does
 * nothing until another load succeeds.
 */
package com.calnevia.mysterybrowser.loader

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AdmobSplashAd(
    val context: Context,
    var mListener: AdmobListener?,
    val result: (ad: Ad?, code: Int?, message: String?) -> Unit
) : Ad() {
    /**
     * Non-null only between a successful load and dismissal or destroy.
     */
    private var mAppOpenAd: AppOpenAd? = null
    /**
     * Only drops the reference, so later show calls do nothing.
     */
    override fun destroy() {
        mAppOpenAd = null
    }

    override fun load(adConfig: Placement) {
        mAdConfig = adConfig
        val request: AdRequest = AdRequest.Builder().build()
        AppOpenAd.load(context, adConfig.id, request, 1, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // Called when an app open ad has loaded.
                mAppOpenAd = ad
                // Success passes this wrapper with code 200, and the caller shows the ad later
                // through show.
                result.invoke(this@AdmobSplashAd, 200, "ad callback")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Called when an app open ad has failed to load.
                result.invoke(null, loadAdError.code, loadAdError.message)
            }
        })
    }

    override fun onResetListener(listener: AdmobListener) {
        super.onResetListener(listener)
        mListener = listener
    }

    override fun show(activity: Activity) {
        // The callback is attached before show so events from this showing reach mListener. Before
        // any load succeeds, or after dismissal, both checks fail and nothing happens.
        if (mAppOpenAd != null) {
            mAppOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    mListener?.onAdClicked()
                }

                override fun onAdDismissedFullScreenContent() {
                    mListener?.onAdDismissedFullScreenContent()
                    // Destroying after dismissal means each loaded ad is shown at most once
                    // through this wrapper.
                    destroy()
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    // The AdError is dropped, so the listener learns only that showing failed, and
                    // the ad stays stored.
                    mListener?.onAdFailedToShowFullScreenContent()
                }

                override fun onAdImpression() {
                    mListener?.onAdImpression()
                }

                override fun onAdShowedFullScreenContent() {
                    mListener?.onAdShowedFullScreenContent()
                }
            }
        }
        if (mAppOpenAd != null) {
            mAppOpenAd?.show(activity)
        }
    }
}
