/*
 * Holds three string constants naming the ad kinds: native, open and interstitial.
 */
package com.calnevia.mysterybrowser.loader

/**
 * 广告类型
 */
object AdType {
    const val NATIVE = "native"
    const val OPEN = "open"
    const val INTERSTITIAL = "interstitial"
}
