/*
 * Runs the home screen, which has a VPN toggle, a one-time guide overlay, a shortcut to the
 * browser and a native ad slot. The ad is requested in two places: on each resume where the guide
 * is not shown, and after a VPN connect succeeds. Each request inflates the ad into fl_container
 * and hides the iv_native_bg placeholder. onPause empties that container, so every visible period
 * starts with a fresh request. The base class's connect and disconnect hooks also close the
 * loading popup after a fixed delay, in case no ad callback closes it first.
 */
package com.calnevia.mysterybrowser.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.google.android.gms.ads.nativead.NativeAdView
import com.mystery.browser.R
import com.calnevia.mysterybrowser.AppStorage
import com.calnevia.mysterybrowser.loader.Ad
import com.calnevia.mysterybrowser.loader.AdLoader
import com.calnevia.mysterybrowser.loader.AdScene
import com.calnevia.mysterybrowser.loader.AdmobListener
import com.calnevia.mysterybrowser.loader.AdmobNativesAd
import com.calnevia.mysterybrowser.service.ServicesStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the click listener for the three views registered in onCreate and tells them apart in
 * onClick.
 */
class HomeActivity : BaseActivity(), View.OnClickListener {


    /**
     * After a successful connect, this requests the HOME_NATIVE ad, preloads two more scenes and
     * schedules a fallback dismissal of the loading popup.
     */
    override fun connectSuccess() {
        AdLoader.loadAd(AdScene.HOME_NATIVE, object : AdmobListener() {
            override fun onAdLoaded(ad: Ad) {
                loadingPopup?.dismiss()
                // If the activity finished before the ad arrived, the ad goes to AdLoader.cache
                // under the scene's string key instead of being inflated into a destroyed window.
                if (isDestroyed) {
                    AdLoader.cache(AdScene.HOME_NATIVE.scene, ad)
                } else if (ad is AdmobNativesAd) {
                    ad.native?.let {
                        // Inflated with no parent, because it is attached to fl_container only
                        // after all assets are bound.
                        val adView = layoutInflater.inflate(
                            R.layout.layout_ad_native,
                            null
                        ) as NativeAdView
                        // Asset views are registered on the NativeAdView before setNativeAd runs,
                        // as the Google Mobile Ads SDK expects for tracking.
                        adView.mediaView = adView.findViewById(R.id.ad_media)
                        adView.headlineView = adView.findViewById(R.id.ad_headline)
                        adView.bodyView = adView.findViewById(R.id.ad_body)
                        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                        adView.iconView = adView.findViewById(R.id.ad_app_icon)

                        (adView.headlineView as TextView).text = it.headline
                        // A missing body or call-to-action uses INVISIBLE, so its space stays
                        // reserved. A missing icon uses GONE, so the layout collapses around it.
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
                            (adView.iconView as ImageView).setImageDrawable(it.icon?.drawable)
                            adView.iconView?.visibility = View.VISIBLE
                        }

                        adView.setNativeAd(it)
                        // Clearing first keeps at most one ad view in the container when loads
                        // repeat, for example on connect and on resume.
                        findViewById<FrameLayout>(R.id.fl_container).removeAllViews()
                        findViewById<FrameLayout>(R.id.fl_container).addView(adView)

                        // The placeholder is hidden only once a real ad is attached. After a
                        // failed load it stays visible.
                        findViewById<ImageView>(R.id.iv_native_bg).visibility = View.GONE
                    }
                }
            }

            // On failure only the popup is dismissed, and the container keeps whatever it already
            // shows.
            override fun onAdLoadFailed(code: Int, errorMsg: String) {
                loadingPopup?.dismiss()
            }
        })

        AdLoader.preLoadAd(AdScene.RETURN_INTERSTITIAL)
        AdLoader.preLoadAd(AdScene.BROWSER_HOME_NATIVE)

        // Dismiss the loading popup after a delay
        GlobalScope.launch(Dispatchers.IO) {
            delay(14000)
            withContext(Dispatchers.Main) {
                loadingPopup?.dismiss()
            }
        }
    }

    override fun disconnectSuccess() {
        // Disconnect gets no ad handling. The popup shown in onClick is closed 4000 ms later on
        // the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            delay(4000)
            withContext(Dispatchers.Main) {
                loadingPopup?.dismiss()
            }
        }
    }

    /**
     * Every state change redraws the status icons from mVpnConnection; the state and message
     * arguments are not read here.
     */
    override fun resultChanged(state: BaseService.State, profileName: String?, msg: String?) {
        showVpnStatus()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // When vpnConfig is false, the mode label is GONE but the VPN block is INVISIBLE, so the
        // block still holds its layout space while it cannot be seen.
        if (ServicesStorage.vpnConfig) {
            findViewById<TextView>(R.id.tv_mode).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.ll_vpn).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_mode).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.ll_vpn).visibility = View.INVISIBLE
        }
        // Sets the status icons immediately instead of waiting for the first resultChanged.
        showVpnStatus()

        findViewById<ConstraintLayout>(R.id.ll_vpn).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.csl_guide).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_browser).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        val mmkv = AppStorage.mmkv
        // The guide appears at most once. The flag is written as soon as the guide is shown, so
        // for example the first resume with vpnConfig true shows the guide, and the second resume
        // takes the ad branch. If vpnConfig is false, the flag is never written.
        if (!mmkv.decodeBool("isGuide", false) && ServicesStorage.vpnConfig) {
            findViewById<ConstraintLayout>(R.id.csl_guide).visibility = View.VISIBLE
            mmkv.encode("isGuide", true)
            // While the guide covers the screen, no ad is requested and the placeholder is hidden.
            findViewById<ImageView>(R.id.iv_native_bg).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.csl_guide).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_native_bg).visibility = View.VISIBLE
            // This repeats the ad rendering in connectSuccess. A change to one copy usually needs
            // the same change in the other.
            AdLoader.loadAd(AdScene.HOME_NATIVE, object : AdmobListener() {
                override fun onAdLoaded(ad: Ad) {
                    loadingPopup?.dismiss()
                    if (isDestroyed) {
                        AdLoader.cache(AdScene.HOME_NATIVE.scene, ad)
                    } else if (ad is AdmobNativesAd) {
                        ad.native?.let {
                            val adView = layoutInflater.inflate(
                                R.layout.layout_ad_native,
                                null
                            ) as NativeAdView
                            adView.mediaView = adView.findViewById(R.id.ad_media)
                            adView.headlineView = adView.findViewById(R.id.ad_headline)
                            adView.bodyView = adView.findViewById(R.id.ad_body)
                            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                            adView.iconView = adView.findViewById(R.id.ad_app_icon)

                            (adView.headlineView as TextView).text = it.headline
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
                                (adView.iconView as ImageView).setImageDrawable(it.icon?.drawable)
                                adView.iconView?.visibility = View.VISIBLE
                            }

                            adView.setNativeAd(it)
                            findViewById<FrameLayout>(R.id.fl_container).removeAllViews()
                            findViewById<FrameLayout>(R.id.fl_container).addView(adView)

                            findViewById<ImageView>(R.id.iv_native_bg).visibility = View.GONE
                        }
                    }
                }

                override fun onAdLoadFailed(code: Int, errorMsg: String) {
                    loadingPopup?.dismiss()
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // The ad view is dropped on pause, and onResume requests a new one unless the guide is
        // showing.
        findViewById<FrameLayout>(R.id.fl_container).removeAllViews()
    }

    override fun onClick(v: View?) {
        // Each branch compares the clicked view against the view looked up by the same id, so a
        // new clickable view needs both a listener in onCreate and a branch here.
        when (v) {
            findViewById<ConstraintLayout>(R.id.ll_vpn) -> {
                // When connected, a CLOSE broadcast limited to this app's own package is sent and
                // the popup is shown. disconnectSuccess later dismisses it.
                if (mVpnConnection) {
                    Core.app.sendBroadcast(
                        Intent("com.github.shadowsocks.CLOSE").setPackage(Core.app.packageName)
                    )
                    loadingPopup?.show()
                } else
                    connect()
            }

            findViewById<ConstraintLayout>(R.id.csl_guide) -> {
                // Tapping the guide both dismisses it and starts a connection, so it works like
                // the VPN toggle on first use.
                findViewById<ConstraintLayout>(R.id.csl_guide).visibility = View.GONE
                connect()
            }

            findViewById<ImageView>(R.id.iv_browser) -> {
                startActivity(Intent(this, BrowserActivity::class.java))
            }
        }

    }

    fun showVpnStatus() {
        // Exactly one of the two status images is visible at a time, chosen by mVpnConnection.
        if (mVpnConnection) {
            findViewById<ImageView>(R.id.iv_vpn_status).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_vpn_status2).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_vpn_status).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_vpn_status2).visibility = View.GONE
        }
    }
}
