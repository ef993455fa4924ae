/*
 * Steers MainActivity's progress animator from splash ad events. A full-screen ad pauses it while
 * shown. Dismissal, a failed show, or a loaded ad that is not full-screen ends it, which runs
 * MainActivity's navigation.
 */
package com.calnevia.mysterybrowser.ui.activity

import com.calnevia.mysterybrowser.loader.Ad
import com.calnevia.mysterybrowser.loader.AdLoader
import com.calnevia.mysterybrowser.loader.AdScene
import com.calnevia.mysterybrowser.loader.AdmobInterstitialsAd
import com.calnevia.mysterybrowser.loader.AdmobListener
import com.calnevia.mysterybrowser.loader.AdmobSplashAd

class SplashAdListener(private val activity: MainActivity) : AdmobListener() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        activity.mAnim?.end()
    }

    override fun onAdLoaded(ad: Ad) {
        // If the splash is already gone, the loaded ad is cached under the SPLASH_OPEN scene key
        // instead of shown.
        if(activity.isDestroyed){
            AdLoader.cache(AdScene.SPLASH_OPEN.scene, ad)
            return
        }
        if (ad is AdmobSplashAd || ad is AdmobInterstitialsAd) {
            activity.mAnim?.pause()
            ad.show(activity)
        } else {
            activity.mAnim?.end()
        }
    }

    /**
     * A failed load leaves the animator running to 100 over its remaining time.
     */
    override fun onAdLoadFailed(code: Int, errorMsg: String) {
    }

    override fun onAdFailedToShowFullScreenContent() {
        super.onAdFailedToShowFullScreenContent()
        activity.mAnim?.end()
    }
}
