package com.calnevia.mysterybrowser.ui.activity

import android.content.Intent
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.widget.EditText
import android.widget.TextView
import com.calnevia.mysterybrowser.AppStorage
import com.calnevia.mysterybrowser.AppTest
import com.calnevia.mysterybrowser.db.WindowBean
import com.calnevia.mysterybrowser.loader.AdLoader
import com.calnevia.mysterybrowser.service.ServicesStorage
import com.calnevia.mysterybrowser.service.ServicesUtils
import com.calnevia.mysterybrowser.ui.WebFragment
import com.calnevia.mysterybrowser.view.AttachPopup
import com.calnevia.mysterybrowser.view.OpenPopup
import com.google.android.gms.ads.nativead.NativeAdView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.mystery.browser.R
import com.velvator.browser.event.BusWrapper
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService

class BrowserActivityTest : AppTest() {
    private val main get() = shadowOf(Looper.getMainLooper())

    /** Stores windows w0, w1, ... with these URLs, then opens the browser (focused) and waits for its window. */
    private fun launch(vararg urls: String?): BrowserActivity {
        urls.forEachIndexed { i, url -> windows().insertAll(WindowBean("w$i", null, null, url, null, 0)) }
        return Robolectric.buildActivity(BrowserActivity::class.java).setup().windowFocusChanged(true).get()
            .also { a -> waitFor { a.mCurrentWebFragment?.view != null }; main.idle() }
    }

    private val BrowserActivity.page get() = mCurrentWebFragment!!
    private fun WebFragment.v(id: Int): View = requireView().findViewById(id)
    private fun WebFragment.loaded() = shadowOf(mWebView).lastLoadedUrl
    private fun WebFragment.hasAd() = (v(R.id.fl_container) as ViewGroup).getChildAt(0) is NativeAdView
    private fun popup() = ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
    private fun post(tag: String, key: String? = null) {
        EventBus.getDefault().post(BusWrapper(tag, key))
        main.idleFor(Duration.ofMillis(5))
    }

    private fun vpnReady() {
        ServicesStorage.ipConfig = servers("127.0.0.1" to 100)
        ServicesUtils.updateLocal()
        ShadowVpnService.setPrepareResult(null)
    }

    @Test
    fun blankWindowShowsTheHomeAdAndTheAddressBarOpensWhatItTakes() {
        val f = launch().page
        assertEquals(1, BrowserActivity.fragments.size)
        assertTrue(f.hasAd())
        assertEquals(View.VISIBLE, f.v(R.id.csl_vpn).visibility)
        assertNull(ShadowDialog.getLatestDialog())
        val et = f.v(R.id.et_search) as EditText
        et.requestFocus()
        et.setText(" example.com ")
        // the keyboard's search key; the editor turns the refused action into an Enter key event
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        main.idle()
        assertEquals("https://example.com", f.loaded())
        assertEquals(View.VISIBLE, f.v(R.id.ll_web).visibility)
        assertFalse(f.hasAd())
    }

    @Test
    fun storedWindowsWithAUrlAreRestoredTheFirstOneCurrent() {
        // w0 was saved before its page committed, so it has no URL and is not restored
        val a = launch(null, "a.example", "b.example")
        assertEquals(listOf("w1", "w2"), BrowserActivity.fragments.map { it.first })
        assertEquals("w1", BrowserActivity.mCurrentWindowKey)
        assertEquals("https://a.example", a.page.loaded())
    }

    @Test
    fun getUrlKeepsUrlsMakesThemHttpsAndSearchesTheRest() {
        val f = WebFragment()
        assertEquals("https://example.com/a?b=1", f.getUrl("https://example.com/a?b=1"))
        assertEquals("https://example.com/?u=http://x", f.getUrl("http://example.com/?u=http://x"))
        assertEquals("https://www.example.com", f.getUrl("www.example.com"))
        assertEquals("https://www.google.com/search?q=cats%20%26%20dogs&sourceid=chrome-mobile", f.getUrl("cats & dogs"))
    }

    @Test
    fun quickLinksOpenTheirSites() {
        val f = launch().page
        mapOf(
            R.id.item_fb to "https://www.facebook.com/", R.id.item_gm to "https://mail.google.com/",
            R.id.item_tt to "https://twitter.com/", R.id.item_ins to "https://www.instagram.com/",
            R.id.item_ytb to "https://www.youtube.com/", R.id.item_nf to "https://www.netflix.com/",
        ).forEach { (id, url) ->
            f.v(id).performClick()
            assertEquals(url, f.loaded())
        }
    }

    @Test
    fun refreshGoBackAndBackLeaveThePageThenTheBrowser() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val a = launch()
        val f = a.page
        val web = shadowOf(f.mWebView)
        f.v(R.id.item_fb).performClick()
        f.mWebView!!.webViewClient.onPageStarted(f.mWebView, "http://m.facebook.com/x", null)
        f.v(R.id.iv_refresh).performClick()
        assertEquals("https://m.facebook.com/x", f.loaded())
        web.setCanGoBack(true)
        f.v(R.id.item_go_back).performClick()
        assertEquals(1, web.goBackInvocations)
        web.setCanGoBack(false)
        for (back in listOf(R.id.item_go_back, R.id.iv_back)) {
            f.v(R.id.item_nf).performClick()
            f.v(back).performClick()
            main.idle()
            assertEquals(View.GONE, f.v(R.id.ll_web).visibility)
            assertEquals(View.GONE, f.v(R.id.ll_bottom_guide).visibility)
            assertTrue(f.hasAd())
        }
        assertFalse(a.isFinishing)
        f.v(R.id.iv_back).performClick()
        assertTrue(a.isFinishing)
        main.idle()
        // the next time, the return interstitial preloaded here is shown first
        val b = launch()
        b.page.v(R.id.iv_back).performClick()
        assertFalse(b.isFinishing)
        main.idle()
        assertTrue(b.isFinishing)
        assertFalse(AdLoader.cacheHashMap.containsKey("Return_interstitial"))
    }

    @Test
    fun openVpnPromptShowsOnceForAWindowOpenedWithAUrlWhileTheVpnIsOff() {
        vpnReady()
        ServicesStorage.setGnConfig(base64("""{"vpn":"0"}"""))
        val a = launch("a.example", "b.example", "c.example")
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(View.GONE, a.page.v(R.id.csl_vpn).visibility)
        ServicesStorage.setGnConfig(base64("""{"vpn":"1"}"""))
        post("10103", "w1")
        assertEquals(View.VISIBLE, a.page.v(R.id.csl_vpn).visibility)
        post("10103", "w2")
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        (popup() as OpenPopup).findViewById<View>(R.id.tv_confirm).performClick()
        main.idle()
        assertTrue(BaseActivity.mVpnConnection)
    }

    @Test
    fun bannerTapConnectsAndServiceStatesUpdateTheBanner() {
        vpnReady()
        val banner = launch().page.run { v(R.id.iv_browser_vpn_bg).performClick(); v(R.id.csl_vpn) }
        // Connected, then "10201" a second later
        waitFor { banner.visibility == View.GONE }
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent("com.github.shadowsocks.CLOSE").setPackage(app.packageName))
        waitFor { banner.visibility == View.VISIBLE }
    }

    @Test
    fun windowEventsAddSelectAndCloseWindows() {
        val a = launch()
        val first = BrowserActivity.mCurrentWindowKey
        val firstPage = a.page
        post("10102")
        val second = BrowserActivity.mCurrentWindowKey
        assertNotEquals(first, second)
        assertTrue(firstPage.isHidden)
        post("10103", first)
        assertSame(firstPage, a.page)
        assertFalse(firstPage.isHidden)
        post("10101", "unknown")
        assertEquals(2, BrowserActivity.fragments.size)
        post("10101", first)
        assertEquals(second, BrowserActivity.mCurrentWindowKey)
        assertFalse(a.page.isHidden)
        // a closed window leaves the fragment manager and its page is released
        assertFalse(firstPage.isAdded)
        assertTrue(shadowOf(firstPage.mWebView).wasDestroyCalled())
        post("10101", second)
        assertEquals(1, BrowserActivity.fragments.size)
        assertNotEquals(second, BrowserActivity.mCurrentWindowKey)
        assertTrue(a.page.isVisible)
    }

    @Test
    fun homeAdArrivingAfterTheBrowserClosedIsCached() {
        val c = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        waitFor { c.get().mCurrentWebFragment?.view != null }
        main.idle()
        c.get().page.loadNativeAd()
        c.pause().stop().destroy()
        main.idle()
        assertTrue(AdLoader.cacheHashMap.containsKey("Browser_home_native"))
    }

    @Test
    fun cleanConfirmClosesTheWindowsClearsDataAndShowsTheCachedInterstitialAfterASecond() {
        val site = "https://www.facebook.com/"
        val a = launch("a.example")
        post("10102")
        val f = a.page
        f.v(R.id.item_fb).performClick()
        main.idle()
        CookieManager.getInstance().setCookie(site, "a=b")
        AppStorage.mmkv.encode(site, "a=b")
        AppStorage.mmkv.encode("isGuide", true)
        val ad = AdLoader.cacheHashMap["Clean_interstitial"]!!
        // the wrapper drops its ad once the shown ad is dismissed
        val shown = { ad.javaClass.getDeclaredField("mInterstitialAd").apply { isAccessible = true }.get(ad) == null }
        f.v(R.id.item_delete).performClick()
        val confirm = popup() as ConfirmPopupView
        ArrayList<View>().also { confirm.findViewsWithText(it, "Confirm", View.FIND_VIEWS_WITH_TEXT) }[0].performClick()
        assertTrue(popup() is LoadingPopupView)
        main.idleFor(Duration.ofMillis(999))
        assertFalse(shown())
        main.idleFor(Duration.ofMillis(1))
        assertTrue(shown())
        assertFalse(f.isAdded)
        assertEquals(1, BrowserActivity.fragments.size)
        assertNotEquals("w0", BrowserActivity.mCurrentWindowKey)
        assertNull(CookieManager.getInstance().getCookie(site))
        assertNull(AppStorage.mmkv.decodeString(site))
        assertTrue(AppStorage.mmkv.decodeBool("isGuide", false))
        waitFor { windows().getAll().isEmpty() }
    }

    @Test
    fun aboutOpensTermsAndPrivacyWhichScrollAndCloseOnBack() {
        val a = launch()
        listOf(
            Triple(R.id.tv_terms, TermsActivity::class.java, R.id.tv_term),
            Triple(R.id.tv_privacy, PolicyActivity::class.java, R.id.tv_policy),
        ).forEach { (item, screen, text) ->
            a.page.v(R.id.item_about).performClick()
            val menu = ShadowDialog.getLatestDialog()
            (popup() as AttachPopup).findViewById<View>(item).performClick()
            assertFalse(menu.isShowing)
            val intent = shadowOf(a).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            val s = Robolectric.buildActivity(screen, intent).setup().get()
            assertTrue(s.findViewById<TextView>(text).movementMethod is ScrollingMovementMethod)
            s.findViewById<View>(R.id.iv_back).performClick()
            assertTrue(s.isFinishing)
        }
    }
}
