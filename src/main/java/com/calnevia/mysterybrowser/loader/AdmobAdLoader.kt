/*
 * Implements LoaderInterface for AdMob: each request builds a new ad object of the matching kind
 * and starts its load with the given placement. The outcome reaches the caller only through the
 * result callback.
 */
package com.calnevia.mysterybrowser.loader

import android.app.Activity
import android.content.Context

/**
 * admob 广告加载器
 */
class AdmobAdLoader constructor(private val context: Context) : LoaderInterface {

    override fun loadInterstitialAd(
        activity: Activity,
        listener: AdmobListener?,
        isPre: Boolean,
        idConfig: Placement,
        result: (Ad?, Int?, String?) -> Unit
    ) {
        // The activity serves as the ad's Context, and the new object is not kept here, so the
        // caller gets it only from the result callback.
        AdmobInterstitialsAd(activity, listener, result).load(idConfig)
    }

    override fun loadNativeAd(
        activity: Activity,
        listener: AdmobListener?,
        isPre: Boolean,
        idConfig: Placement,
        result: (Ad?, Int?, String?) -> Unit
    ) {
        AdmobNativesAd(activity, listener, result).load(idConfig)
    }

    override fun loadSplashAd(
        activity: Activity,
        listener: AdmobListener?,
        isPre: Boolean,
        idConfig: Placement,
        result: (Ad?, Int?, String?) -> Unit
    ) {
        AdmobSplashAd(activity, listener, result).load(idConfig)
    }
}
