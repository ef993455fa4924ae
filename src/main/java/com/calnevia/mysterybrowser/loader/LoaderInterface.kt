/*
 * Declares one loading entry point for each of three ad formats. All three take the same
 * parameters: the activity, an optional event listener, an isPre flag, the placement to load, and
 * a result callback. The callback receives the ad, or a null ad with an error code and message.
 */
package com.calnevia.mysterybrowser.loader

import android.app.Activity

interface LoaderInterface {
    fun loadInterstitialAd(
        activity: Activity,
        listener: AdmobListener?,
        isPre: Boolean,
        idConfig: Placement,
        result: (ad: Ad?, code: Int?, message: String?) -> Unit
    )

    fun loadNativeAd(
        activity: Activity,
        listener: AdmobListener?,
        isPre: Boolean,
        idConfig: Placement,
        result: (ad: Ad?, code: Int?, message: String?) -> Unit
    )

    fun loadSplashAd(
        activity: Activity,
        listener: AdmobListener?,
        isPre: Boolean,
        idConfig: Placement,
        result: (ad: Ad?, code: Int?, message: String?) -> Unit
    )
}
