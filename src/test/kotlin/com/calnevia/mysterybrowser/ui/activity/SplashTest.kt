/*
 * Robolectric tests of the splash screen (MainActivity), with Choreographer frames tied to the
 * looper clock so the progress bar moves only as a test advances time. After each test, the runner
 * waits until the splash's ad request is recorded, so that request cannot land in the next test.
 * One test feeds servers and an old profile, checks the profile rebuild and ad preloading, and
 * lets the splash ad end the screen; the other makes the ad fail and checks the ten-second limit
 * and that a background splash only finishes.
 */
package com.calnevia.mysterybrowser.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import com.calnevia.mysterybrowser.AppTest
import com.calnevia.mysterybrowser.loader.AdLoader
import com.calnevia.mysterybrowser.loader.AdScene
import com.calnevia.mysterybrowser.loader.AdStorage
import com.calnevia.mysterybrowser.service.ServicesStorage
import com.calnevia.mysterybrowser.view.VerticalProgress
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.mystery.browser.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

class SplashTest : AppTest() {
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    /** The splash's delayed ad request (2 s, real time) must land in its own test, even a failed one. */
    @After
    fun adRequested() = waitFor { "Splash_open" in AdLoader.cacheAdSceneListener }

    /** The bar's progress, checked against the label. */
    private fun progress(splash: Activity): Int {
        val bar = splash.findViewById<VerticalProgress>(R.id.vp_progress)
        // Read by reflection from the private field progress; renaming that field makes this throw
        // NoSuchFieldException.
        val value = VerticalProgress::class.java.getDeclaredField("progress").apply { isAccessible = true }.getInt(bar)
        // For example, a value of 42 must show as "42%".
        assertEquals("$value%", splash.findViewById<TextView>(R.id.tv_progress).text.toString())
        return value
    }

    @Test
    fun splashPreloadsRebuildsProfilesThenItsAdEndsItIntoHome() {
        ServicesStorage.ipConfig = servers("127.0.0.1" to 30, "192.0.2.1" to 70)
        PrivateDatabase.profileDao.create(Profile().apply { host = "192.0.2.9" })
        val started = SystemClock.uptimeMillis()
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf("127.0.0.1", "192.0.2.1"), PrivateDatabase.profileDao.listActive().map { it.host })
        // Twenty idles of 100 ms give 2 s of looper time and 20 frames.
        repeat(20) { looper.idleFor(Duration.ofMillis(100)) } // a frame runs at the end of each idle
        assertTrue(AdLoader.cacheHashMap.keys.containsAll(listOf("Home_native", "Browser_home_native")))
        assertTrue(progress(splash) in 1..99)
        // the splash ad (after 2 s) is shown and its dismissal ends the splash before the 10 s
        waitFor { splash.isFinishing }
        // Less than ten seconds of uptime passed, so the ad's dismissal, not the time limit, ended
        // the screen.
        assertTrue(SystemClock.uptimeMillis() - started < 10_000)
        assertEquals(100, progress(splash))
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun failedSplashAdLeavesTheTenSecondsToRunAndABackgroundSplashOnlyCloses() {
        // An ad unit that cannot load, so the splash ad request fails.
        AdStorage.adConfig = adConfig("Splash_open", "open", Triple(1, "no-such-unit", 3000))
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("background", true)
        val started = SystemClock.uptimeMillis()
        val splash = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor { "Splash_open" in AdLoader.cacheAdSceneListener && !AdScene.SPLASH_OPEN.isRequesting }
        // Brings looper time to 9 s after start: if 2,500 ms have passed, this idles 6,500 ms
        // more; the next two seconds then cross the ten-second limit.
        looper.idleFor(Duration.ofMillis(9_000 - (SystemClock.uptimeMillis() - started)))
        assertFalse(splash.isFinishing)
        assertTrue(progress(splash) in 1..99)
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(splash.isFinishing)
        assertEquals(100, progress(splash))
        // Started with background set, the splash only finishes and opens no home screen.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
