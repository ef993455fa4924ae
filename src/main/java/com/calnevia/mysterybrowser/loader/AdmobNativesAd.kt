/*
 * Loads one AdMob native ad through an AdLoader and keeps it until it is closed or destroyed. load
 * stores the placement, sets a handler that captures the delivered ad, and sets an AdListener. The
 * listener forwards click, open, impression and close events to mListener and reports load success
 * or failure through result. onResetListener changes which listener later events go to.
 */
package com.calnevia.mysterybrowser.loader

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Wraps one AdMob native ad: load() fetches it, native hands it out for display, and result
 * reports the load outcome once.
 */
class AdmobNativesAd(
    val context: Context,
    var mListener: AdmobListener?,
    val result: (ad: Ad?, code: Int?, message: String?) -> Unit
) : Ad() {

    /**
     * Set by the forNativeAd handler inside load and cleared by destroy.
     */
    private var mNativeAd: NativeAd? = null

    val native: NativeAd?
        get() = mNativeAd

    override fun destroy() {
        mNativeAd?.destroy()
        mNativeAd = null
    }

    /**
     * Each call builds a new AdLoader. A later ad replaces mNativeAd without this method
     * destroying the earlier one.
     */
    override fun load(adConfig: Placement) {
        mAdConfig = adConfig
        val builder =
            AdLoader.Builder(context, adConfig.id)
                .forNativeAd { nativeAd: NativeAd -> mNativeAd = nativeAd }

        val adLoader = builder
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    mListener?.onAdClicked()
                }

                override fun onAdClosed() {
                    mListener?.onAdClosed()
                    // Closing destroys the native ad and drops it, so native is null afterwards.
                    destroy()
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    // On failure result gets a null ad plus the SDK error code and message, and
                    // mNativeAd is left as it was.
                    result.invoke(null, p0.code, p0.message)
                }

                override fun onAdImpression() {
                    mListener?.onAdImpression()
                }

                override fun onAdLoaded() {
                    // Success passes this wrapper itself with code 200, and the caller reads the
                    // ad through native.
                    result.invoke(this@AdmobNativesAd, 200, "ad callback")
                }

                override fun onAdOpened() {
                    mListener?.onAdOpened()
                }
            })
            .build()
        adLoader.loadAd(
            AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build()
        )
    }

    /**
     * Lets a caller send click, impression and close events to a new listener after the ad has
     * loaded.
     */
    override fun onResetListener(listener: AdmobListener) {
        super.onResetListener(listener)
        mListener = listener
    }

    override fun show(activity: Activity) {

    }
}
