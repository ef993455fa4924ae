package com.calnevia.mysterybrowser.loader

/**
 * scene is the placement name in the ad config; isRequesting marks a load in flight.
 */
enum class AdScene(val scene: String, var isRequesting: Boolean = false) {
    SPLASH_OPEN("Splash_open"),
    HOME_NATIVE("Home_native"),
    BROWSER_HOME_NATIVE("Browser_home_native"),
    RETURN_INTERSTITIAL("Return_interstitial"),
    CLEAN_INTERSTITIAL("Clean_interstitial")
}
