/*
 * Keeps a set of browser windows, each a WebFragment under a string key, in one container and
 * opens, switches and closes them when EventBus messages arrive. On create it reads the saved
 * windows from a Room database on an IO coroutine. It then builds fragments on the main thread for
 * the saved windows that have a URL, and shows the first one or a new blank window. The companion
 * list `fragments` holds the window order and `mCurrentWindowKey` names the visible window.
 * Connection callbacks preload ads and close a loading popup after two seconds, and VPN state
 * changes are posted back on the bus.
 */
package com.calnevia.mysterybrowser.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.room.Room
import com.blankj.utilcode.util.BarUtils
import com.github.shadowsocks.bg.BaseService
import com.velvator.browser.event.BusWrapper
import com.mystery.browser.R
import com.calnevia.mysterybrowser.db.AppDatabase
import com.calnevia.mysterybrowser.db.WindowBean
import com.calnevia.mysterybrowser.loader.AdLoader
import com.calnevia.mysterybrowser.loader.AdScene
import com.calnevia.mysterybrowser.ui.WebFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrowserActivity : BaseActivity() {

    /**
     * These are static fields, so their values outlive any one activity instance, and onCreate
     * clears them.
     */
    companion object {
        @JvmField
        var mCurrentWindowKey = ""
        /**
         * Ordered pairs of window key and fragment. Restored windows use their stored uuid as the
         * key and new windows use "browser-" plus the current millis. Entry 0 becomes the current
         * window after the current one is closed.
         */
        @JvmField
        var fragments: ArrayList<Pair<String, WebFragment>> = ArrayList()
    }

    val fm: FragmentManager = supportFragmentManager
    var listWindow: ArrayList<WindowBean> = ArrayList()
    var mCurrentWebFragment: WebFragment? = null

    /**
     * Appends a blank window at the end of the list, hides the previous fragment and adds and
     * shows the new one in a single transaction.
     */
    fun addFragment() {
        val ft = fm.beginTransaction()
        val pre = mCurrentWebFragment
        mCurrentWindowKey = "browser-" + System.currentTimeMillis()

        mCurrentWebFragment = WebFragment.getInstance("")

        fragments.add(Pair(mCurrentWindowKey, mCurrentWebFragment!!))

        if (pre != null) {
            ft.hide(pre)
        }

        mCurrentWebFragment?.let {
            // commitAllowingStateLoss lets the transaction go through even after the activity has
            // saved its state.
            ft.add(R.id.frame_web, it, WebFragment::class.java.name).show(it).commitAllowingStateLoss()
        }
    }

    override fun connectSuccess() {
        //预加载广告
        AdLoader.preLoadAd(AdScene.RETURN_INTERSTITIAL)//预加载插屏广告
        AdLoader.preLoadAd(AdScene.HOME_NATIVE)//预加载原生广告
        AdLoader.preLoadAd(AdScene.BROWSER_HOME_NATIVE)//预加载原生广告

        // The two-second wait runs off the main thread, and the popup is dismissed back on Main
        // because views may only be touched there.
        GlobalScope.launch(Dispatchers.IO) {
            delay(2000)
            withContext(Dispatchers.Main) { loadingPopup?.dismiss() }
        }
    }

    override fun disconnectSuccess() {
        GlobalScope.launch(Dispatchers.IO) {
            delay(2000)
            withContext(Dispatchers.Main) { loadingPopup?.dismiss() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        EventBus.getDefault().register(this)

        BarUtils.setStatusBarColor(this, Color.parseColor("#21223F"))

        // Without these calls, windows left from an earlier instance would stay in the static list
        // next to the restored ones.
        listWindow.clear()
        fragments.clear()

        val initView: (listDB: List<WindowBean>?) -> Unit = { listDB ->
            listDB?.let { listWindow.addAll(it) }
            val ft = fm.beginTransaction()
            listWindow.forEach { bean ->
                if (!bean.url.isNullOrEmpty()) {
                    // Saved windows whose url is null or empty are dropped and not restored.
                    val fragment = WebFragment.getInstance(bean.url)
                    fragments.add(Pair(bean.uuid, fragment))
                }

            }
            if (fragments.isNotEmpty()) {
                // The first restored window becomes current.
                mCurrentWindowKey = fragments[0].first
                mCurrentWebFragment = fragments[0].second

            } else {
                // When no saved window has a URL, one blank window is created so that one is
                // always shown.
                mCurrentWebFragment = WebFragment.getInstance("")
                mCurrentWindowKey = "browser-" + System.currentTimeMillis()
                fragments.add(Pair(mCurrentWindowKey, mCurrentWebFragment!!))
            }

            mCurrentWebFragment?.let {
                // Only the current window is attached now. The others are added later, when they
                // are switched to, which is why the isAdded checks below are needed.
                ft.add(R.id.frame_web, it, WebFragment::class.java.name).show(it).commitAllowingStateLoss()
            }
        }
        GlobalScope.launch(Dispatchers.IO) {
            // The database is opened for this single read and closed before the UI work starts.
            val db = Room.databaseBuilder(this@BrowserActivity, AppDatabase::class.java, "mystery-browser").build()
            val listResult = db.windowDao().getAll()
            db.close()
            // The windows are built on the main thread, where the window events also change them.
            withContext(Dispatchers.Main) { initView(listResult) }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDispatchMessage(msg: BusWrapper) {
        // The scan keeps the last matching index. For keys [a, b, c] with c current, closing b
        // leaves c shown. Closing c instead hides it and shows a.
        if (msg.verifyMessage("10101")) {// close a window
            val key = msg.content as String
            var index = -1
            fragments.forEachIndexed { i, item ->
                if (item.first == key) {
                    index = i
                }
            }
            if (index != -1) {
                val closed = fragments.removeAt(index).second
                // Closing the only window opens a fresh blank window, so the list is never left
                // empty.
                if (fragments.size == 0) {
                    addFragment()
                } else {
                    if (key == mCurrentWindowKey) {
                        //the current window was closed: switch to the first window
                        val ft = fm.beginTransaction()
                        mCurrentWebFragment?.let { ft.hide(it) }
                        val fragmentFirst = fragments[0].second
                        // The first window may never have been attached, because restored windows
                        // are attached lazily.
                        if (!fragmentFirst.isAdded) {
                            ft.add(R.id.frame_web, fragmentFirst, WebFragment::class.java.name)
                        }
                        ft.show(fragmentFirst).commitAllowingStateLoss()
                        mCurrentWindowKey = fragments[0].first
                        mCurrentWebFragment = fragmentFirst
                    }
                }
                // The closed window's fragment leaves the fragment manager, which releases its page.
                if (closed.isAdded) fm.beginTransaction().remove(closed).commitAllowingStateLoss()
            }
        }
        // Opens a new blank window and makes it the current one.
        if (msg.verifyMessage("10102")) {
            addFragment()
        }
        if (msg.verifyMessage("10103")) {
            val key = msg.content as String
            // Switching to the window that is already current does nothing.
            if (key != mCurrentWindowKey) {
                val ft = fm.beginTransaction()
                var fragment: WebFragment? = null
                fragments.forEach {
                    if (it.first == key) {
                        fragment = it.second
                    }
                }

                mCurrentWebFragment?.let { ft.hide(it) }
                fragment?.let {
                    if (!it.isAdded) {
                        ft.add(R.id.frame_web, it, WebFragment::class.java.name)
                    }
                    ft.show(it).commitAllowingStateLoss()
                }
                mCurrentWindowKey = key
                mCurrentWebFragment = fragment
            }

        }
    }

    override fun resultChanged(state: BaseService.State, profileName: String?, msg: String?) {
        // Passes the service state on under message "10201" to every subscriber on the bus.
        EventBus.getDefault().post(BusWrapper("10201", state))
    }

}
