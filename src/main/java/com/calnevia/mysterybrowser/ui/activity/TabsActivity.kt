/*
 * Shows the saved browser windows in a two-column grid, read from the Room database on an IO
 * coroutine and handed to the main thread. Tapping a card posts an event carrying its uuid and
 * closes the screen. Tapping a card's child view removes that card from the list, deletes its row
 * and posts another event with the same uuid. The add button posts a request only while fewer than
 * 9 fragments are open. A native ad is also loaded and, if the screen still exists, bound into a
 * NativeAdView in the container.
 */
package com.calnevia.mysterybrowser.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.blankj.utilcode.util.BarUtils
import com.google.android.gms.ads.nativead.NativeAdView
import com.velvator.browser.event.BusWrapper
import com.mystery.browser.R
import com.calnevia.mysterybrowser.TabsAdapter
import com.calnevia.mysterybrowser.db.AppDatabase
import com.calnevia.mysterybrowser.db.WindowBean
import com.calnevia.mysterybrowser.loader.Ad
import com.calnevia.mysterybrowser.loader.AdLoader
import com.calnevia.mysterybrowser.loader.AdScene
import com.calnevia.mysterybrowser.loader.AdmobListener
import com.calnevia.mysterybrowser.loader.AdmobNativesAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class TabsActivity : AppCompatActivity() {

    var mAdapter: TabsAdapter? = null
    /**
     * Passed to the adapter at creation and later changed in place with addAll or removeAt, never
     * reassigned, so the adapter and the activity keep one list object.
     */
    var mList: ArrayList<WindowBean> = arrayListOf()
    /**
     * Stays null until onCreate builds it, which happens after the listeners are set, so the
     * listeners and the loader reach it through safe calls.
     */
    var db: AppDatabase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_windows)

        BarUtils.setStatusBarColor(this, Color.parseColor("#21223F"))
        findViewById<RecyclerView>(R.id.rv_windows).layoutManager = GridLayoutManager(this, 2)
        mAdapter = TabsAdapter(mList)
        findViewById<RecyclerView>(R.id.rv_windows).adapter = mAdapter
        // The position indexes mList directly, so it must match the order the adapter shows.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            EventBus.getDefault().post(BusWrapper("10103", mList[position].uuid))
            finish()
        }

        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            // The same object removed from mList is passed to delete, so the list and the
            // database lose the same row. The list changes here, on the main thread, before the
            // adapter is notified.
            val bean = mList.removeAt(position)
            GlobalScope.launch(Dispatchers.IO) {
                db?.windowDao()?.let {
                    it.delete(bean)
                    // Posted from the IO thread only after delete returns, and only when a dao was
                    // obtained.
                    EventBus.getDefault().post(BusWrapper("10101", bean.uuid))
                }
            }
            // Runs at once on the main thread, without waiting for the delete to finish.
            mAdapter?.notifyDataSetChanged()
        }

        findViewById<TextView>(R.id.tv_back).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.iv_add_window).setOnClickListener {
            // With 8 fragments open, a new-window event is posted; at 9 or more, a toast is shown
            // instead, and the screen closes either way.
            if (BrowserActivity.fragments.size < 9) {
                EventBus.getDefault().post(BusWrapper("10102", null))
            } else {
                Toast.makeText(this, "Add up to 9 windows", Toast.LENGTH_SHORT).show()
            }
            finish()
        }

        db = Room.databaseBuilder(this@TabsActivity, AppDatabase::class.java, "mystery-browser").build()

        // Needs db assigned on the line above; a null or empty result leaves the grid empty and
        // touches no views.
        GlobalScope.launch(Dispatchers.IO) {
            val list = db?.windowDao()?.getAll()
            if (!list.isNullOrEmpty()) {
                // The adapter's list changes, and the adapter is notified, on the main thread.
                withContext(Dispatchers.Main) {
                    mList.addAll(list)
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }

        AdLoader.loadAd(AdScene.BROWSER_HOME_NATIVE, object : AdmobListener() {
            override fun onAdLoaded(ad: Ad) {
                //success
                if (this@TabsActivity.isDestroyed) {
                    // 由于是异步加载广告，可能加载广告时Activity已经退出，此时需将加载到的广告进行缓存
                    AdLoader.cache(AdScene.BROWSER_HOME_NATIVE.scene, ad)
                    return
                }
                // Only an AdmobNativesAd with a non-null native object is shown; any other ad is
                // dropped.
                if (ad is AdmobNativesAd) {
                    ad.native?.let {
                        // Inflated without a parent, and each asset view is registered with the
                        // NativeAdView before it is filled.
                        val adView = layoutInflater.inflate(R.layout.layout_tab_native, null) as NativeAdView
                        adView.headlineView = adView.findViewById(R.id.ad_headline)
                        adView.bodyView = adView.findViewById(R.id.ad_body)
                        adView.callToActionView = adView.findViewById(R.id.ad_cta)
                        adView.iconView = adView.findViewById(R.id.ad_icon)


                        // 对广告物料的作曲进行处理
                        (adView.headlineView as TextView).text = it.headline
                        // A missing body or call to action is made INVISIBLE and keeps its space,
                        // while a missing icon below is made GONE and frees its space.
                        if (it.body == null) {
                            adView.bodyView?.visibility = View.INVISIBLE
                        } else {
                            adView.bodyView?.visibility = View.VISIBLE
                            (adView.bodyView as TextView).text = it.body
                        }
                        if (it.callToAction == null) {
                            adView.callToActionView?.visibility = View.INVISIBLE
                        } else {
                            adView.callToActionView?.visibility = View.VISIBLE
                            (adView.callToActionView as TextView).text = it.callToAction
                        }
                        if (it.icon == null) {
                            adView.iconView?.visibility = View.GONE
                        } else {
                            (adView.iconView as ImageView).setImageDrawable(
                                it.icon?.drawable
                            )
                            adView.iconView?.visibility = View.VISIBLE
                        }

                        //此调用将NativeAd对象映射到NativeAdView，然后向NativeAdView注册NativeAd
                        adView.setNativeAd(it)
                        // Clearing first leaves at most one ad view in the container.
                        findViewById<FrameLayout>(R.id.fl_container).removeAllViews()
                        findViewById<FrameLayout>(R.id.fl_container).addView(adView)
                    }
                }

            }

            // Nothing is done on failure, so the container keeps whatever it already held.
            override fun onAdLoadFailed(code: Int, errorMsg: String) {
                //fail
            }
        })

    }

}
