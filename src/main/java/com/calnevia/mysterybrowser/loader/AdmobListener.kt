/*
 * Callback base for ad events: subclasses must handle load success and failure, while the
 * display-event hooks default to doing nothing.
 */
package com.calnevia.mysterybrowser.loader

abstract class AdmobListener {
    abstract fun onAdLoaded(ad: Ad)
    abstract fun onAdLoadFailed(code: Int, errorMsg: String)

    open fun onAdClosed() {}

    open fun onAdOpened() {}

    open fun onAdClicked() {}

    open fun onAdImpression() {}

    open fun onAdShowedFullScreenContent() {}

    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent() {}

}
