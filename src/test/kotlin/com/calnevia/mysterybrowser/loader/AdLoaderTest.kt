package com.calnevia.mysterybrowser.loader

import android.app.Activity
import android.os.Looper
import com.calnevia.mysterybrowser.AppTest
import com.calnevia.mysterybrowser.ui.activity.TermsActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

class AdLoaderTest : AppTest() {
    private val valid = "ca-app-pub-1/1"
    private val invalid = "no-such-unit"
    private lateinit var activity: Activity

    private class Result : AdmobListener() {
        var ad: Ad? = null
        var code: Int? = null
        val events = mutableListOf<String>()
        override fun onAdLoaded(ad: Ad) { this.ad = ad }
        override fun onAdLoadFailed(code: Int, errorMsg: String) { this.code = code }
        override fun onAdShowedFullScreenContent() { events += "shown" }
        override fun onAdImpression() { events += "impression" }
        override fun onAdDismissedFullScreenContent() { events += "dismissed" }
    }

    @Before
    fun screen() {
        // the loader asks utilcode for the top activity
        activity = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
    }

    private fun load(scene: AdScene = AdScene.HOME_NATIVE) = Result().also {
        AdLoader.loadAd(scene, it)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bundledConfigServesEveryFormat() {
        val native = load().ad as AdmobNativesAd
        assertNotNull(native.native)
        assertFalse(native.isExpired)
        assertTrue(load(AdScene.SPLASH_OPEN).ad is AdmobSplashAd)
        assertTrue(load(AdScene.CLEAN_INTERSTITIAL).ad is AdmobInterstitialsAd)
    }

    @Test
    fun storedConfigWinsAndShowZeroTurnsTheSceneOff() {
        AdStorage.adConfig = adConfig("Home_native", "native", Triple(1, valid, 3000), show = 0)
        assertEquals(-2, load().code)
    }

    @Test
    fun sceneMissingOrConfigUnreadableFailsWithMinusOne() {
        AdStorage.adConfig = adConfig("Other_scene", "native", Triple(1, valid, 3000))
        assertEquals(-1, load().code)
        AdStorage.adConfig = base64("not json")
        assertEquals(-1, load().code)
    }

    @Test
    fun highestPriorityIsTriedFirst() {
        // only the priority-2 placement gives its ad a lifetime
        AdStorage.adConfig = adConfig("Home_native", "native", Triple(1, valid, 0), Triple(2, valid, 3000))
        assertFalse(load().ad!!.isExpired)
    }

    @Test
    fun failingPlacementFallsThroughAndAllFailingGivesMinusThree() {
        AdStorage.adConfig = adConfig("Home_native", "native", Triple(2, invalid, 3000), Triple(1, valid, 3000))
        assertNotNull(load().ad)
        AdStorage.adConfig = adConfig("Home_native", "native", Triple(2, invalid, 3000), Triple(1, invalid, 3000))
        val failed = load()
        assertNull(failed.ad)
        assertEquals(-3, failed.code)
        assertFalse(AdScene.HOME_NATIVE.isRequesting)
    }

    @Test
    fun preloadFillsTheCacheWhichIsHandedOutOnce() {
        AdLoader.preLoadAd(AdScene.HOME_NATIVE)
        shadowOf(Looper.getMainLooper()).idle()
        val cached = AdLoader.cacheHashMap["Home_native"]
        assertTrue(AdLoader.checkCache("Home_native"))
        assertSame(cached, load().ad)
        assertFalse(AdLoader.cacheHashMap.containsKey("Home_native"))
        val next = load().ad
        assertNotNull(next)
        assertTrue(next !== cached)
    }

    @Test
    fun cachedAdIsDroppedAfterItsLifetime() {
        AdStorage.adConfig = adConfig("Home_native", "native", Triple(1, valid, 60))
        AdLoader.preLoadAd(AdScene.HOME_NATIVE)
        shadowOf(Looper.getMainLooper()).idle()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        assertFalse(AdLoader.checkCache("Home_native"))
        assertFalse(AdLoader.cacheHashMap.containsKey("Home_native"))
    }

    @Test
    fun repeatedCallWhileRequestingHandsTheAdToTheLatestListener() {
        val first = Result()
        val second = Result()
        AdLoader.loadAd(AdScene.HOME_NATIVE, first)
        AdLoader.loadAd(AdScene.HOME_NATIVE, second)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(first.ad)
        assertNotNull(second.ad)
    }

    @Test
    fun fullScreenAdReportsItsShowOnceThenIsGone() {
        for (scene in listOf(AdScene.SPLASH_OPEN, AdScene.RETURN_INTERSTITIAL)) {
            val result = load(scene)
            result.ad!!.show(activity)
            shadowOf(Looper.getMainLooper()).idle()
            result.ad!!.show(activity)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("shown", "impression", "dismissed"), result.events)
        }
    }
}
