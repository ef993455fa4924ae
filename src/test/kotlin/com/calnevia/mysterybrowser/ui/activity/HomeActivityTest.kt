/*
 * Robolectric tests of the home screen: each feeds a server list through ServicesStorage, builds
 * HomeActivity, drives it with taps and main-looper idling, and checks view visibility, the
 * loading popup, started activities and the stub VPN's state. home() clears the activity queued at
 * setup, so later checks on started activities see only what the test's own actions start. State
 * assertions come after idle() or waitFor, because the stub VPN reports its state changes as tasks
 * posted to the main looper.
 */
package com.calnevia.mysterybrowser.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.calnevia.mysterybrowser.AppStorage
import com.calnevia.mysterybrowser.AppTest
import com.calnevia.mysterybrowser.service.ServicesStorage
import com.calnevia.mysterybrowser.service.ServicesUtils
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.preference.DataStore
import com.mystery.browser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

class HomeActivityTest : AppTest() {
    /** Home; a fresh app's first screen counts as a return to the foreground, which opens the splash: dropped here. */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        .also { shadowOf(it).clearNextStartedActivities() }
    /**
     * Runs the main looper's tasks that are due now, which is how the stub VPN's posted
     * Connecting, Connected, Stopping and Stopped changes reach their callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    /**
     * Throws if the screen has no loading popup yet; the tests read it only after setup.
     */
    private val HomeActivity.popupShown get() = loadingPopup!!.isShow

    /** The server list as remote config brings it, with its profiles. */
    private fun serverList(vararg hosts: Pair<String, Int>) {
        // The config is set before updateLocal; assigning ipConfig alone, as
        // connectPicksTheServerByRateAndNeedsItsProfile does, changes the hosts without making
        // profiles for them.
        ServicesStorage.ipConfig = servers(*hosts)
        ServicesUtils.updateLocal()
    }

    @Test
    fun firstRunShowsTheGuideWhichConnectsThenHomeShowsItsAdAndOpensTheBrowser() {
        serverList("192.0.2.1" to 100)
        val first = home()
        idle()
        assertEquals(View.VISIBLE, first.shown(R.id.tv_mode))
        assertEquals(View.VISIBLE, first.shown(R.id.ll_vpn))
        assertEquals(View.VISIBLE, first.shown(R.id.iv_vpn_status))
        assertEquals(View.GONE, first.shown(R.id.iv_vpn_status2))
        assertEquals(View.VISIBLE, first.shown(R.id.csl_guide))
        // While the guide shows, the ad container stays empty; the next home screen gets one ad.
        assertEquals(0, first.findViewById<FrameLayout>(R.id.fl_container).childCount)
        first.tap(R.id.csl_guide)
        assertEquals(View.GONE, first.shown(R.id.csl_guide))
        assertTrue(first.popupShown)
        // No VPN prepare result is preset, so VpnService.prepare gives an intent, StartService has
        // no synchronous result and the permission screen is launched for result.
        assertNotNull(shadowOf(first).nextStartedActivityForResult)

        val next = home()
        idle()
        assertEquals(View.GONE, next.shown(R.id.csl_guide))
        assertEquals(1, next.findViewById<FrameLayout>(R.id.fl_container).childCount)
        next.tap(R.id.iv_browser)
        assertEquals(BrowserActivity::class.java.name, shadowOf(next).nextStartedActivity.component?.className)
    }

    @Test
    fun vpnFlagOffHidesModeButtonAndGuide() {
        ServicesStorage.setGnConfig(base64("""{"vpn":"0"}"""))
        val home = home()
        assertEquals(View.GONE, home.shown(R.id.tv_mode))
        assertEquals(View.INVISIBLE, home.shown(R.id.ll_vpn))
        assertEquals(View.GONE, home.shown(R.id.csl_guide))
        assertFalse(AppStorage.mmkv.decodeBool("isGuide", false))
    }

    @Test
    fun vpnButtonConnectsAndDisconnectsAndTheStatusFollows() {
        // A null prepare result means the permission is already held, so StartService starts the
        // stub VPN at once and no permission screen opens.
        ShadowVpnService.setPrepareResult(null)
        serverList("192.0.2.1" to 100)
        // Built and destroyed before the connection, to check that a destroyed screen no longer
        // follows the service state.
        val closed = Robolectric.buildActivity(HomeActivity::class.java).setup().destroy().get()
        val home = home()
        home.tap(R.id.ll_vpn)
        assertTrue(home.popupShown)
        idle()
        assertTrue(BaseActivity.mVpnConnection)
        assertNotEquals(BaseService.State.Connected, closed.serviceState) // a closed screen is let go
        assertFalse(home.popupShown) // dismissed by connectSuccess's ad
        waitFor { home.shown(R.id.iv_vpn_status2) == View.VISIBLE }
        assertEquals(View.GONE, home.shown(R.id.iv_vpn_status))

        // The stub VPN stops only on the com.github.shadowsocks.CLOSE broadcast, so this
        // disconnect has to go through that broadcast.
        home.tap(R.id.ll_vpn)
        assertTrue(home.popupShown)
        idle()
        assertFalse(BaseActivity.mVpnConnection)
        waitFor { home.shown(R.id.iv_vpn_status) == View.VISIBLE }
        assertEquals(View.GONE, home.shown(R.id.iv_vpn_status2))
    }

    @Test
    fun connectPicksTheServerByRateAndNeedsItsProfile() {
        serverList("192.0.2.1" to 0, "192.0.2.2" to 100)
        val home = home()
        // Only ipConfig changes, without updateLocal, so the one host has no profile and connect
        // gives up: no popup, no permission request, and profileId keeps its default 0.
        ServicesStorage.ipConfig = servers("192.0.2.3" to 100) // no profile for it
        home.connect()
        assertFalse(home.popupShown)
        assertNull(shadowOf(home).nextStartedActivityForResult)
        assertEquals(0L, DataStore.profileId)

        ServicesStorage.ipConfig = servers("192.0.2.1" to 0, "192.0.2.2" to 100)
        // With rates 0 and 100, the 0-rate host must never be picked; 20 rounds make a lucky pass
        // unlikely.
        repeat(20) {
            home.connect()
            assertEquals("192.0.2.2", PrivateDatabase.profileDao.get(DataStore.profileId)?.host)
        }
    }

    @Test
    fun refusedVpnPermissionShowsThePermissionToast() {
        serverList("192.0.2.1" to 100)
        val home = home()
        home.tap(R.id.ll_vpn)
        val request = shadowOf(home).nextStartedActivityForResult
        // RESULT_CANCELED makes StartService.parseResult return true, the refused case.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals(home.getString(R.string.permission), ShadowToast.getTextOfLatestToast())
        assertFalse(home.popupShown)
        assertFalse(BaseActivity.mVpnConnection)
    }
}
