/*
 * Shows one browser tab, which is either a home screen with shortcut tiles and a native ad or a
 * WebView page that replaces it once a URL is loaded. mUrl records which state the tab is in: an
 * empty value means the home screen. setUrl, the back buttons and loadNativeAd switch between the
 * two states by toggling ll_web, ll_bottom_guide and fl_container. Cookies of each opened page are
 * kept in AppStorage.mmkv under the page URL, and syncCookie writes them back into the
 * CookieManager before a load. The tab button saves a snapshot and a WindowBean row through Room
 * before opening TabsActivity, and the clean menu wipes cookies, cache, snapshots and stored
 * windows.
 */
package com.calnevia.mysterybrowser.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.room.Room

import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.velvator.browser.event.BusWrapper
import com.lxj.xpopup.XPopup
import com.mystery.browser.R
import com.calnevia.mysterybrowser.AppStorage
import com.calnevia.mysterybrowser.db.AppDatabase
import com.calnevia.mysterybrowser.db.WindowBean
import com.calnevia.mysterybrowser.loader.Ad
import com.calnevia.mysterybrowser.loader.AdLoader
import com.calnevia.mysterybrowser.loader.AdScene
import com.calnevia.mysterybrowser.loader.AdmobInterstitialsAd
import com.calnevia.mysterybrowser.loader.AdmobListener
import com.calnevia.mysterybrowser.loader.AdmobNativesAd
import com.calnevia.mysterybrowser.service.ServicesStorage
import com.calnevia.mysterybrowser.ui.activity.BaseActivity
import com.calnevia.mysterybrowser.ui.activity.BrowserActivity
import com.calnevia.mysterybrowser.ui.activity.PolicyActivity
import com.calnevia.mysterybrowser.ui.activity.TabsActivity
import com.calnevia.mysterybrowser.ui.activity.TermsActivity
import com.calnevia.mysterybrowser.view.AttachPopup
import com.calnevia.mysterybrowser.view.OpenPopup

import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives both editor actions from et_search and clicks from every button wired in onViewCreated,
 * so onEditorAction and onClick are the two entry points for user input.
 */
class WebFragment : Fragment(), TextView.OnEditorActionListener,
    View.OnClickListener {
    /**
     * Address of the page this tab shows, where empty means the home screen with the native ad.
     * onPageStarted overwrites it with each page that starts loading, the back buttons reset it to
     * empty, and refresh and the tab snapshot read it.
     */
    var mUrl: String = ""
    /**
     * Built anew in onViewCreated for each fragment view and destroyed in onDestroyView; it stays
     * null before onViewCreated runs or when no activity was attached at that point.
     */
    var mWebView: WebView? = null


    companion object {
        /**
         * Puts the URL into the fragment arguments, and onViewCreated reads it back under the same
         * "url" key; an empty string there opens the home screen.
         */
        @JvmStatic
        fun getInstance(url: String): WebFragment {
            val fragment = WebFragment()

            val args = Bundle()
            args.putString("url", url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the register call made in onViewCreated, so a view that is gone no longer
        // receives onDispatchMessage.
        EventBus.getDefault().unregister(this)
        // onViewCreated builds a new WebView for the next view, so this one is released.
        mWebView?.destroy()
    }

    /**
     * Runs on the main thread because it changes views. Only message "10201" is handled: it shows
     * the csl_vpn banner when BaseActivity.mVpnConnection is false and hides it otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDispatchMessage(msg: BusWrapper) {
        when {
            msg.verifyMessage("10201") -> {
                if (BaseActivity.mVpnConnection) {
                    requireView().findViewById<ConstraintLayout>(R.id.csl_vpn).visibility = View.GONE
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.csl_vpn).visibility =
                        View.VISIBLE
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()

        // Removes the native ad view while the tab is paused; onResume does not add it back, so
        // the container stays empty until loadNativeAd fills it again.
        requireView().findViewById<FrameLayout>(R.id.fl_container).removeAllViews()
    }

    override fun onResume() {
        super.onResume()
        // Each time the tab comes back to the front, the tab button shows the number of entries in
        // BrowserActivity.fragments; view can be null here, hence the safe calls.
        val tv = view?.findViewById<TextView>(R.id.tv_tab_number)
        tv?.let {
            it.text = BrowserActivity.fragments.size.toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registration follows the view's lifetime, because onDestroyView unregisters it.
        EventBus.getDefault().register(this)
        // Missing arguments fall back to an empty URL, which selects the home screen further down.
        mUrl = arguments?.getString("url") ?: ""

        mWebView = activity?.let {
            WebView(it)
        }
        mWebView?.webChromeClient = (object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                this@WebFragment.view?.findViewById<ProgressBar>(R.id.pb_web_base)?.progress = newProgress
            }
        })
        mWebView?.webViewClient = (object : WebViewClient() {
            // Hides the progress bar when a page finishes; onPageStarted shows it again for the
            // next load.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                this@WebFragment.view?.findViewById<ProgressBar>(R.id.pb_web_base)?.visibility = View.INVISIBLE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // Keeps mUrl on the latest page that started, including redirects, so refresh and
                // the tab snapshot act on the page actually shown; a null or empty URL leaves mUrl
                // as it was.
                if (url?.isNotEmpty() == true) {
                    mUrl = url
                }

                this@WebFragment.view?.findViewById<ProgressBar>(R.id.pb_web_base)?.visibility = View.VISIBLE
            }

            // Always returns true, so the WebView never carries out a navigation on its own. http
            // and https links are loaded again in this same view after their saved cookies are
            // restored, and links with any other scheme are not opened.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url?.startsWith("http://") == true || url?.startsWith("https://") == true) {
                    //保存cookie
                    syncCookie(url)
                    view?.loadUrl(url)

                    // Reads the cookies after the load starts and stores them under the full URL,
                    // the same key syncCookie reads and the clean action removes by its http
                    // prefix. An empty result leaves any earlier stored value in place.
                    var cookies = CookieManager.getInstance()?.getCookie(url) ?: ""
                    if (!TextUtils.isEmpty(cookies)) {
                        AppStorage.mmkv.encode(url, cookies)
                    }
                }
                return true
            }
        })
        mWebView?.requestFocusFromTouch()
        mWebView?.isHorizontalFadingEdgeEnabled = true
        mWebView?.isVerticalFadingEdgeEnabled = false
        mWebView?.isVerticalScrollBarEnabled = false

        val webSetting = mWebView?.settings
        webSetting?.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            setBuiltInZoomControls(true)
            displayZoomControls = true;
            setLoadWithOverviewMode(true)

            pluginState = (WebSettings.PluginState.ON)

            setRenderPriority(WebSettings.RenderPriority.HIGH)
            useWideViewPort = true
            loadWithOverviewMode = true

            // These come after setBuiltInZoomControls(true) and displayZoomControls = true above,
            // so zoom support and the on-screen zoom controls end up off.
            setSupportZoom(false);
            setDisplayZoomControls(false);

            layoutAlgorithm = (WebSettings.LayoutAlgorithm.SINGLE_COLUMN)

            // supportMultipleWindows() only reads the setting; the next call sets it to true
            // again, as the top of this block already did.
            supportMultipleWindows()
            setSupportMultipleWindows(true)

            // Lets pages keep data locally through DOM storage and the web database.
            domStorageEnabled = true
            databaseEnabled = true

            setCacheMode(WebSettings.LOAD_DEFAULT)
            setAppCacheEnabled(true)

            setAllowFileAccess(true)
            setNeedInitialFocus(true)
            setBlockNetworkImage(false)
            loadsImagesAutomatically = true
            setNeedInitialFocus(true)
            defaultTextEncodingName = "UTF-8"
        }

        // The WebView is built in code, so it is added to ll_web here; from then on ll_web's
        // visibility decides whether the page or the home screen is shown.
        requireView().findViewById<FrameLayout>(R.id.ll_web).addView(mWebView)

        // Pressing search or enter in et_search goes to onEditorAction, and every click listener
        // set below points at this fragment, so onClick sorts the clicks out.
        requireView().findViewById<EditText>(R.id.et_search).setOnEditorActionListener(this)
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_refresh).setOnClickListener(this)

        requireView().findViewById<ImageView>(R.id.iv_browser_vpn_bg).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.item_fb).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.item_gm).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.item_tt).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.item_ins).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.item_ytb).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.item_nf).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.item_go_back).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.item_tab_number).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.item_delete).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.item_about).setOnClickListener(this)

        // A tab opened with a URL loads it at once; a tab opened without one stays on the home
        // screen and asks for a native ad.
        if (!TextUtils.isEmpty(mUrl)) {
            setUrl(getUrl(mUrl))
        } else {
            loadNativeAd()
        }

        // The VPN banner only appears when ServicesStorage.vpnConfig is on and no connection is
        // active.
        if (ServicesStorage.vpnConfig) {
            if (BaseActivity.mVpnConnection) {
                requireView().findViewById<ConstraintLayout>(R.id.csl_vpn).visibility = View.GONE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.csl_vpn).visibility =
                    View.VISIBLE
                // The connect popup opens only for tabs started with a URL and only while
                // BaseActivity.isShowedOpenVpn is false. The flag is set right after show, so
                // later tabs do not open it again.
                if (!TextUtils.isEmpty(mUrl) && BaseActivity.isShowedOpenVpn == false) {
                    activity?.let {
                        val popupView = OpenPopup(it, object : OpenPopup.CallBack {
                            override fun onClose() {

                            }

                            // Connecting needs a BrowserActivity host; with any other activity,
                            // confirming does nothing.
                            override fun onConfirm() {
                                if (activity !is BrowserActivity) return
                                (activity as BrowserActivity).connect()
                            }

                        })
                        XPopup.Builder(it)
                            .asCustom(popupView)
                            .show()
                        BaseActivity.isShowedOpenVpn = true
                    }
                }
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.csl_vpn).visibility = View.GONE
        }
    }

    /**
     * Acts only when a key event is attached and the action is search or IME_NULL; returning false
     * for other actions leaves them to default handling. The typed text goes through getUrl, so it
     * is either opened as an address or sent as a search.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL)
            && event != null
        ) {
            val et = view?.findViewById<EditText>(R.id.et_search)
            val input = et?.text.toString().trim()
            setUrl(getUrl(input))
            try {
                // Hiding the keyboard is best effort; any exception from it is ignored, and the
                // load that has already started is not affected.
                KeyboardUtils.hideSoftInput(activity)
            } catch (e: Exception) {

            }
            return true
        }
        return false
    }

    override fun onClick(v: View?) {
        // Each branch compares the clicked view with the view looked up by its id, and only the
        // first equal branch runs.
        when (v) {
            view?.findViewById<ImageView>(R.id.iv_back) -> {
                // On a page, back returns to the home screen: it clears mUrl, hides the page and
                // the bottom guide, and requests a native ad. On the home screen, back leaves the
                // activity instead.
                if (requireView().findViewById<FrameLayout>(R.id.ll_web).visibility == View.VISIBLE) {
                    mUrl = ""
                    view?.findViewById<ProgressBar>(R.id.pb_web_base)?.visibility =
                        View.INVISIBLE
                    requireView().findViewById<FrameLayout>(R.id.ll_web).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ll_bottom_guide).visibility =
                        View.GONE

                    loadNativeAd()
                } else {
                    val scene = AdScene.RETURN_INTERSTITIAL
                    // With a cached return interstitial, the activity finishes only after the ad
                    // closes, fails to show, fails to load or turns out not to be an interstitial.
                    // Without one, the activity finishes at once and an ad is preloaded for the
                    // next exit.
                    if (AdLoader.checkCache(scene.scene)) {
                        AdLoader.loadAd(scene, object : AdmobListener() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                activity?.finish()
                            }

                            override fun onAdFailedToShowFullScreenContent() {
                                super.onAdFailedToShowFullScreenContent()
                                activity?.finish()
                            }

                            override fun onAdLoadFailed(code: Int, errorMsg: String) {
                                activity?.finish()
                            }

                            override fun onAdLoaded(ad: Ad) {
                                if (ad is AdmobInterstitialsAd) {
                                    activity?.let { ad.show(it) }
                                } else {
                                    activity?.finish()
                                }
                            }

                        })
                    } else {
                        activity?.finish()
                        AdLoader.preLoadAd(scene)
                    }
                }
            }

            view?.findViewById<ImageView>(R.id.iv_refresh) -> {
                // Refresh reloads mUrl through getUrl, so an http address comes back as https; on
                // the home screen mUrl is empty and nothing happens.
                if (mUrl.isNotEmpty()) {
                    setUrl(getUrl(mUrl))
                }
            }

            view?.findViewById<ImageView>(R.id.iv_browser_vpn_bg) -> {
                if (activity is BrowserActivity) {
                    (activity as BrowserActivity).connect()
                }
            }

            // Each shortcut tile loads a fixed https address directly, without passing through
            // getUrl.
            view?.findViewById<LinearLayout>(R.id.item_fb) -> {
                setUrl("https://www.facebook.com/")
            }

            view?.findViewById<LinearLayout>(R.id.item_gm) -> {
                setUrl("https://mail.google.com/")
            }

            view?.findViewById<LinearLayout>(R.id.item_tt) -> {
                setUrl("https://twitter.com/")
            }

            view?.findViewById<LinearLayout>(R.id.item_ins) -> {
                setUrl("https://www.instagram.com/")
            }

            view?.findViewById<LinearLayout>(R.id.item_ytb) -> {
                setUrl("https://www.youtube.com/")
            }

            view?.findViewById<LinearLayout>(R.id.item_nf) -> {
                setUrl("https://www.netflix.com/")
            }

            view?.findViewById<LinearLayout>(R.id.item_go_back) -> {
                // Steps back in the WebView history while there is history to go back to. At the
                // first page it returns to the home screen the way iv_back does, but without the
                // exit interstitial.
                if (mWebView != null && mWebView!!.canGoBack()) {
                    mWebView!!.goBack()
                } else {
                    view?.findViewById<FrameLayout>(R.id.ll_web)?.visibility = View.GONE

                    view?.findViewById<ProgressBar>(R.id.pb_web_base)?.visibility = View.INVISIBLE
                    view?.findViewById<LinearLayout>(R.id.ll_bottom_guide)?.visibility = View.GONE
                    mUrl = ""
                    loadNativeAd()
                }
            }

            view?.findViewById<ConstraintLayout>(R.id.item_tab_number) -> {
                val open = { startActivity(Intent(activity, TabsActivity::class.java)) }
                // On the home screen there is no page to snapshot, so TabsActivity opens straight
                // away.
                if (mUrl.isEmpty()) {
                    open()
                } else {
                    //generate snapshot
                    val snapshot =
                        mWebView?.let {
                            // capturePicture records the page, and only a band of width by
                            // width*4/3 pixels from its top is drawn; a width of 1080 gives a 1080
                            // by 1440 bitmap. A WebView not laid out yet has width 0, so no bitmap
                            // is made and snapshot stays null.
                            val picture = it.capturePicture()
                            val width = it.width
                            val height = width * 4 / 3

                            var bitmap: Bitmap? = null
                            if (width > 0 && height > 0) {
                                bitmap = Bitmap.createBitmap(
                                    width,
                                    height,
                                    Bitmap.Config.ARGB_8888
                                )
                                val cv = Canvas(bitmap)
                                picture.draw(cv)
                            }

                            bitmap
                        }
                    // The bitmap becomes JPEG bytes at quality 100 here on the main thread, so
                    // only the byte array is handed to the background job.
                    val byteArray = if (snapshot == null) null else {
                        val baos = ByteArrayOutputStream()
                        snapshot.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        baos.toByteArray()
                    }

                    //window history icon
                    val url = mWebView?.copyBackForwardList()?.currentItem?.url
                    // The icon address keeps only the scheme and host of the current history item
                    // and adds /favicon.ico, dropping any path or query.
                    val icon = url?.let { Uri.parse(it).run { "$scheme://$host/favicon.ico" } }
                    val title = mWebView?.copyBackForwardList()?.currentItem?.title

                    // Database and file work run on the IO dispatcher, and TabsActivity opens only
                    // after the row is saved, by switching back to Main at the end.
                    GlobalScope.launch(Dispatchers.IO) {
                        val db = activity?.let {
                            Room.databaseBuilder(
                                it,
                                AppDatabase::class.java, "mystery-browser"
                            ).build()
                        }

                        // Looks up the row of the current window by
                        // BrowserActivity.mCurrentWindowKey; the result decides between insert and
                        // update below.
                        val bean = db?.windowDao()?.queryByIds(BrowserActivity.mCurrentWindowKey)

                        //save the snapshot to path
                        val path =
                            "${activity?.filesDir?.absolutePath}/browser/${System.currentTimeMillis()}.jpg"
                        // Snapshot files go under filesDir/browser and are named after the current
                        // time in milliseconds, so every save writes a new file; the clean action
                        // deletes this whole folder.
                        val file = File(path)

                        byteArray?.let { itValue ->
                            val iStream = ByteArrayInputStream(itValue)

                            // True only if the file already exists as a regular file or
                            // createNewFile has just made it.
                            var fileReady = false
                            if (file.exists()) {
                                if (file.isFile) {
                                    fileReady = true
                                }
                            } else {
                                val parentFile = file.parentFile
                                // The parent folder is created when missing. If the parent exists
                                // but is not a folder, fileReady stays false and nothing is
                                // written.
                                if (parentFile != null && (if (parentFile.exists()) parentFile.isDirectory else parentFile.mkdirs())) {
                                    try {
                                        fileReady = file.createNewFile()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            if (fileReady) {
                                var outstream: OutputStream? = null
                                try {
                                    outstream = BufferedOutputStream(FileOutputStream(file, false), 512 * 1024)
                                    val buf = ByteArray(512 * 1024) // 512 KB Buffer
                                    // Copies the JPEG bytes in chunks of up to 512 KB until read
                                    // returns -1 at the end of the array.
                                    while (true) {
                                        val len = iStream.read(buf)

                                        if (len == -1) {
                                            break
                                        }

                                        outstream.write(buf, 0, len)
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                } finally {
                                    // Each stream is closed in its own try, so a failure closing
                                    // one still lets the other close; the buffered stream writes
                                    // its remaining bytes to the file as it closes.
                                    try {
                                        iStream.close()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }

                                    try {
                                        outstream?.close()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }

                        // The row always gets the new path and a fresh timestamp, which replace
                        // the values of any earlier row for the same window key.
                        val windowBean = WindowBean(
                            BrowserActivity.mCurrentWindowKey,
                            title,
                            path,
                            url,
                            icon,
                            System.currentTimeMillis()
                        )
                        if (bean == null) {
                            db?.windowDao()?.insertAll(windowBean)
                        } else {
                            db?.windowDao()?.update(windowBean)
                        }
                        // This job built its own database instance, so it closes that instance
                        // when done.
                        db?.close()

                        withContext(Dispatchers.Main) {
                            open()
                        }
                    }
                }
            }

            view?.findViewById<LinearLayout>(R.id.item_delete) -> {
                // Confirming starts the cleaning at once; when an interstitial is cached, it is
                // shown over the cleaning.
                val popupView = XPopup.Builder(activity)
                    .asConfirm(
                        "Clean",
                        "Close Tabs and Clear Data",
                        "Cancel", "Confirm",
                        {
                            val scene = AdScene.CLEAN_INTERSTITIAL
                            // A cached clean interstitial is shown while the browser is cleaned
                            // below.
                            if (AdLoader.checkCache(scene.scene)) {
                                // A failed load only preloads a new clean ad. A loaded
                                // interstitial first opens a loading popup and is then shown one
                                // second later on the main looper, and only while an activity is
                                // attached.
                                AdLoader.loadAd(scene, object : AdmobListener() {
                                    override fun onAdLoadFailed(code: Int, errorMsg: String) {
                                        AdLoader.preLoadAd(scene)
                                    }

                                    override fun onAdLoaded(ad: Ad) {
                                        if (ad is AdmobInterstitialsAd) {
                                            activity?.let {
                                                XPopup.Builder(it).asLoading().show()
                                                Handler(Looper.getMainLooper()).postDelayed({
                                                    ad.show(it)
                                                }, 1000)
                                            }
                                        }
                                    }

                                }, false)
                            }
                            // Cookies, saved cookies (kept under their page URLs), the web cache,
                            // the stored windows with their snapshots, and every open window go.
                            val context = requireContext().applicationContext
                            CookieManager.getInstance().removeAllCookies(null)
                            AppStorage.mmkv.allKeys()?.filter { it.startsWith("http") }?.let {
                                AppStorage.mmkv.removeValuesForKeys(it.toTypedArray())
                            }
                            mWebView?.clearCache(true)
                            // The application context was taken before launching, so deleting the
                            // snapshot folder and clearing the tables does not depend on this
                            // fragment's activity still being attached.
                            GlobalScope.launch(Dispatchers.IO) {
                                File(context.filesDir, "browser").deleteRecursively()
                                Room.databaseBuilder(context, AppDatabase::class.java, "mystery-browser")
                                    .build().apply { clearAllTables(); close() }
                            }
                            // Posts one "10101" message for each pair in
                            // BrowserActivity.fragments, carrying that pair's first element.
                            BrowserActivity.fragments.map { it.first }.forEach {
                                EventBus.getDefault().post(BusWrapper("10101", it))
                            }
                        }, { }, false
                    )
                popupView.show()

            }

            view?.findViewById<LinearLayout>(R.id.item_about) -> {
                activity?.let {
                    // The about popup is anchored to item_about, and its terms and privacy entries
                    // each start their own activity.
                    val popupView = AttachPopup(it, object : AttachPopup.CallBack {
                        override fun clickTerms() {
                            startActivity(Intent(activity, TermsActivity::class.java))
                        }

                        override fun clickPrivacy() {
                            startActivity(Intent(activity, PolicyActivity::class.java))
                        }
                    })
                    XPopup.Builder(it)
                        .atView(view?.findViewById(R.id.item_about))
                        .asCustom(popupView)
                        .show()
                }
            }
        }
    }

    fun getUrl(url: String): String {
        return if (Patterns.WEB_URL.matcher(url).matches()) {
            when {
                url.startsWith("https://") -> {
                    url
                }

                url.startsWith("http://") -> {
                    url.replaceFirst("http", "https")
                }

                else -> {
                    "https://${url}"
                }
            }
        } else {
            "https://www.google.com/search?q=${Uri.encode(url)}&sourceid=chrome-mobile"
        }
    }

    /**
     * Asks AdLoader for the home native ad and places it in fl_container; a failed load leaves the
     * home screen with its background image.
     */
    fun loadNativeAd() {
        AdLoader.loadAd(AdScene.BROWSER_HOME_NATIVE, object : AdmobListener() {
            override fun onAdLoadFailed(code: Int, errorMsg: String) {
            }

            override fun onAdLoaded(ad: Ad) {
                // If the view is gone or a page became visible while the ad was loading, the ad is
                // kept in the cache for later instead of covering the page.
                if (view == null || requireView().findViewById<FrameLayout>(R.id.ll_web).visibility == View.VISIBLE) {
                    AdLoader.cache(AdScene.BROWSER_HOME_NATIVE.scene, ad)
                    return
                }

                // Only AdMob native ads with content are shown; any other kind of ad, or a null
                // native, leaves the container as it was.
                if (ad is AdmobNativesAd) {
                    val native = ad.native
                    if (native != null) {
                        val adView =
                            layoutInflater.inflate(R.layout.layout_ad_native, null) as NativeAdView

                        // Set other ad assets.
                        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                        adView.headlineView = adView.findViewById(R.id.ad_headline)
                        adView.bodyView = adView.findViewById(R.id.ad_body)
                        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                        adView.iconView = adView.findViewById(R.id.ad_app_icon)

                        // The headline and media content are guaranteed to be in every NativeAd.
                        (adView.headlineView as TextView).text = native.headline

                        // These assets aren't guaranteed to be in every NativeAd, so it's important to
                        // check before trying to display them.
                        if (native.body == null) {
                            adView.bodyView?.visibility = View.INVISIBLE
                        } else {
                            adView.bodyView?.visibility = View.VISIBLE
                            (adView.bodyView as TextView).text = native.body
                        }

                        if (native.callToAction == null) {
                            adView.callToActionView?.visibility = View.INVISIBLE
                        } else {
                            adView.callToActionView?.visibility = View.VISIBLE
                            (adView.callToActionView as TextView).text = native.callToAction
                        }

                        // A missing icon uses GONE so its space collapses, whereas a missing body
                        // or call to action above uses INVISIBLE and keeps its space in the
                        // layout.
                        if (native.icon == null) {
                            adView.iconView?.visibility = View.GONE
                        } else {
                            (adView.iconView as ImageView).setImageDrawable(native.icon?.drawable)
                            adView.iconView?.visibility = View.VISIBLE
                        }

                        // This method tells the NativeAdView about the NativeAd.
                        adView.setNativeAd(native)

                        // Any earlier ad is removed before the new one is added, so the container
                        // holds at most one ad view, and the placeholder image is hidden once the
                        // ad is in place.
                        requireView().findViewById<FrameLayout>(R.id.fl_container).removeAllViews()
                        requireView().findViewById<FrameLayout>(R.id.fl_container).addView(adView)

                        requireView().findViewById<ImageView>(R.id.iv_native_bg).visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Switches the tab to the page state and loads url as given, so callers pass it through getUrl
     * first unless it is already a full address. Saved cookies are restored before the load, and
     * the home native and clean interstitial ads are preloaded for later.
     */
    fun setUrl(url: String) {
        requireView().findViewById<FrameLayout>(R.id.ll_web).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_bottom_guide).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.fl_container).removeAllViews()
        requireView().findViewById<ImageView>(R.id.iv_native_bg).visibility = View.INVISIBLE

        syncCookie(url)
        mWebView?.loadUrl(url)

        AdLoader.preLoadAd(AdScene.BROWSER_HOME_NATIVE)
        AdLoader.preLoadAd(AdScene.CLEAN_INTERSTITIAL)
    }

    // 同步webview cookie
    fun syncCookie(url: String?) {
        // Restores the cookies shouldOverrideUrlLoading saved under this exact URL key; with
        // nothing saved, it returns without touching the CookieManager. Exceptions during the sync
        // are ignored, so the load that follows goes ahead either way.
        var cookies = AppStorage.mmkv.decodeString(url) ?: ""
        if (!TextUtils.isEmpty(cookies)) {
            try {
                CookieSyncManager.createInstance(context)
                val cookieManager = CookieManager.getInstance()
                cookieManager?.let { cookieManager ->
                    cookieManager.setAcceptCookie(true)
                    cookieManager.setCookie(url, cookies)
                }
                CookieSyncManager.getInstance().sync()
            } catch (e : Exception) {
            }
        }
    }

}
