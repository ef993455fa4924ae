/*
 * Loads one AdMob interstitial for a placement and shows it later. load stores the placement in
 * mAdConfig, requests the ad and reports through result: the object itself with code 200 on
 * success, or null with the SDK's error code and message on failure. show attaches a full-screen
 * callback that forwards each event to mListener and then displays the ad. Dismissal clears the
 * held ad through destroy, so show does nothing after that until load runs again.
 */
package com.calnevia.mysterybrowser.loader

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * admob 插页广告
 */
class AdmobInterstitialsAd constructor(
    private val context: Context,
    private var mListener: AdmobListener?,
    private val result: (Ad?, Int, String) -> Unit
) : Ad() {

    /**
     * Null until a load succeeds, and again after a failed load, destroy or dismissal; show checks
     * it before acting.
     */
    private var mInterstitialAd: InterstitialAd? = null

    override fun destroy() {
        mInterstitialAd = null
    }

    override fun load(adConfig: Placement) {
        mAdConfig = adConfig
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(context, adConfig.id, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mInterstitialAd = null
                result.invoke(null, adError.code, adError.message)
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
                // 200 marks success for the result callback; failures pass the SDK's own code
                // instead.
                result.invoke(this@AdmobInterstitialsAd, 200, "ad callback")
            }

        })

    }
    /**
     * The base class is updated first, then the local field, so events arriving later go to the
     * new listener.
     */
    override fun onResetListener(listener: AdmobListener){
        super.onResetListener(listener)
        mListener = listener
    }

    override fun show(activity: Activity) {

        mInterstitialAd?.apply {
            // Each forwarder reads mListener when the event fires, not when the callback is set,
            // so a listener reset between show and an event still takes effect.
            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    mListener?.onAdClicked()
                }

                override fun onAdDismissedFullScreenContent() {
                    mListener?.onAdDismissedFullScreenContent()
                    destroy()
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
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

        mInterstitialAd?.apply {
            show(activity)
        }

    }

}
