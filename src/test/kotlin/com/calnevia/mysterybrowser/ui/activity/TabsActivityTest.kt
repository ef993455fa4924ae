/*
 * Robolectric tests of the tabs screen, which lists the browser windows kept in the window table.
 * The first test drives a page load in the browser's WebView to save a window, then checks the
 * listing, its snapshot thumbnail and the native ad; the second seeds three windows and checks
 * selecting, closing, adding and the cap of nine. browser() and tabs() block until the fragment's
 * view or the expected number of rows exists, because both appear only after setup.
 */
package com.calnevia.mysterybrowser.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calnevia.mysterybrowser.AppTest
import com.calnevia.mysterybrowser.db.WindowBean
import com.google.android.gms.ads.nativead.NativeAdView
import com.mystery.browser.R
import com.velvator.browser.event.BusWrapper
import java.io.File
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class TabsActivityTest : AppTest() {
    private fun browser() = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        .also { a -> waitFor { a.mCurrentWebFragment?.view != null } }

    /** Opens the tabs screen and waits until it lists [count] windows. */
    private fun tabs(count: Int, intent: Intent? = null) = Robolectric.buildActivity(TabsActivity::class.java, intent).setup().get()
        .also { t -> waitFor { t.list().childCount == count } }

    private fun TabsActivity.list() = findViewById<RecyclerView>(R.id.rv_windows)

    @Test
    fun tabButtonSavesTheWindowThenTheTabsScreenListsItWithAnAd() {
        val a = browser()
        val f = a.mCurrentWebFragment!!
        val tab = f.requireView().findViewById<View>(R.id.item_tab_number)
        // Hidden at first; it shows once the page below has been loaded and committed.
        assertFalse(tab.isShown)
        // the WebView loads pages and commits them
        shadowOf(f.mWebView).performSuccessfulPageLoadClientCallbacks()
        // The saved window is later expected to carry this history entry as its url.
        shadowOf(f.mWebView).pushEntryToHistory("https://m.youtube.com/")
        f.requireView().findViewById<View>(R.id.item_ytb).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(tab.isShown)
        tab.performClick()
        // Peeks rather than takes, so the intent stays queued and can start the tabs screen below.
        waitFor { shadowOf(a).peekNextStartedActivity()?.component?.className == TabsActivity::class.java.name }
        // The tab button saved the window under the current window key.
        val bean = windows().queryByIds(BrowserActivity.mCurrentWindowKey)!!
        assertEquals("https://m.youtube.com/", bean.url)
        // Robolectric's WebView draws no picture, so the snapshot file is written here
        File(bean.bm!!).apply { parentFile!!.mkdirs() }.outputStream()
            .use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val t = tabs(1, shadowOf(a).nextStartedActivity)
        assertTrue(t.findViewById<ViewGroup>(R.id.fl_container).getChildAt(0) is NativeAdView)
        val thumb = t.list().getChildAt(0).findViewById<ImageView>(R.id.iv_windows_img)
        // The thumbnail appears only after the snapshot file has been read, so the test waits for
        // it.
        waitFor { thumb.drawable != null }
    }

    @Test
    fun tabsSelectCloseAndAddWindowsUpToNine() {
        // Three windows keyed a, b and c, stored before the browser opens.
        listOf("a", "b", "c").forEach { windows().insertAll(WindowBean(it, null, null, "$it.example", null, 0)) }
        browser()
        val first = tabs(3)
        // Tapping the second row makes b current and closes the tabs screen.
        first.list().getChildAt(1).performClick()
        assertEquals("b", BrowserActivity.mCurrentWindowKey)
        assertTrue(first.isFinishing)
        val second = tabs(3)
        second.list().getChildAt(1).findViewById<View>(R.id.iv_windows_close).performClick()
        assertEquals(2, second.list().adapter!!.itemCount)
        // The fragment goes away later than the row, so the test waits for it; the current window
        // then falls back to a.
        waitFor { BrowserActivity.fragments.size == 2 }
        assertNull(windows().queryByIds("b"))
        assertEquals("a", BrowserActivity.mCurrentWindowKey)
        second.findViewById<View>(R.id.iv_add_window).performClick()
        assertEquals(3, BrowserActivity.fragments.size)
        // Each of the six events adds a window, taking the count from 3 to 9, the cap.
        repeat(6) { EventBus.getDefault().post(BusWrapper("10102", null)) }
        val last = tabs(2)
        last.findViewById<View>(R.id.iv_add_window).performClick()
        // At nine windows, the add button refuses with this toast and the screen closes.
        assertEquals("Add up to 9 windows", ShadowToast.getTextOfLatestToast())
        assertEquals(9, BrowserActivity.fragments.size)
        assertTrue(last.isFinishing)
    }
}
