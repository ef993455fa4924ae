/*
 * Runs a splash screen. A 10-second animator moves a progress bar and a percent label from 0 to
 * 100. When it ends, the screen opens HomeActivity, unless the intent carried the "background"
 * extra, and then finishes. Meanwhile the screen preloads two native ad scenes and clears stored
 * profiles and DirectBoot state. It then rebuilds the profile list from a Base64-encoded JSON
 * server list. After two seconds it requests the splash ad, and SplashAdListener pauses or ends
 * mAnim from outside.
 */
package com.calnevia.mysterybrowser.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.utils.DirectBoot
import com.mystery.browser.R
import com.calnevia.mysterybrowser.loader.AdLoader
import com.calnevia.mysterybrowser.loader.AdScene
import com.calnevia.mysterybrowser.service.ServiceBean
import com.calnevia.mysterybrowser.service.ServicesStorage
import com.calnevia.mysterybrowser.service.ServicesUtilsInitLocalListener
import com.calnevia.mysterybrowser.view.VerticalProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException

class MainActivity : AppCompatActivity() {
    /**
     * Shared with SplashAdListener: it pauses this while a full-screen ad shows and calls end() to
     * jump to 100, which fires the navigation below.
     */
    var mAnim : ValueAnimator? = null
    /**
     * Once true, later end events do nothing, so HomeActivity starts and finish runs at most once.
     */
    var mSkipped = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mAnim = ValueAnimator.ofInt(0, 100)
        // 10000 ms over 0..100, so each percent step takes about 100 ms.
        mAnim?.duration = 10000
        mAnim?.addUpdateListener {
            val i = it.animatedValue as Int
            findViewById<VerticalProgress>(R.id.vp_progress).setProgress(i)
            findViewById<TextView>(R.id.tv_progress).text = "${i}%"
        }
        mAnim?.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                val backgroundMode = intent.getBooleanExtra("background", false)
                if (!mSkipped) {
                    mSkipped = true;
                    // A background launch only closes the splash and opens no home screen.
                    if (!backgroundMode) {
                        startActivity(Intent(this@MainActivity, HomeActivity::class.java))
                    }
                    finish()
                }
            }

            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
            }
        })
        mAnim?.start()

        AdLoader.preLoadAd(AdScene.HOME_NATIVE)
        AdLoader.preLoadAd(AdScene.BROWSER_HOME_NATIVE)

        // Deleting first makes each launch rebuild the profile table from ipConfig instead of
        // adding duplicates.
        PrivateDatabase.profileDao.deleteAll()
        DirectBoot.clean()
        // The old listener hears the clear before it is replaced; the new one receives the onAdd
        // calls below.
        ProfileManager.listener?.onCleared()
        ProfileManager.listener = ServicesUtilsInitLocalListener()

        //start parse
        var decode = Base64.decode(ServicesStorage.ipConfig, Base64.NO_WRAP)
        // The decoded bytes are expected to be a JSON array of objects with ip, remotePort,
        // password, method and rate.
        var str = decode.toString(Charsets.UTF_8);
        //[{ip:'', remotePort:0, password:'', method:'', rate:0}]
        try {
            // Every entry is parsed before any profile is stored. So a missing key or a wrong type
            // in any entry throws JSONException before anything is written.
            var serviceBeans = mutableListOf<ServiceBean>();
            var jsonArray = JSONArray(str)
            for (i in 0 until jsonArray.length()) {
                var json = jsonArray.getJSONObject(i)
                var ip = json.getString("ip")
                var port = json.getInt("remotePort")
                var password = json.getString("password")
                var method = json.getString("method")
                var rate = json.getInt("rate")
                serviceBeans.add(ServiceBean(ip, port, password, method, rate ))
            }
            for (serviceBean in serviceBeans) {
                val profile = Profile()
                profile.host = serviceBean.ip
                profile.remotePort = serviceBean.remotePort
                profile.password = serviceBean.password
                profile.method = serviceBean.method
                // The id is zeroed for the insert and then replaced by the id that create returns.
                profile.id = 0
                // nextOrder gives null on an empty table, so the first profile gets order 0.
                profile.userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0
                profile.id = PrivateDatabase.profileDao.create(profile)
                ProfileManager.listener?.onAdd(profile)
            }
        } catch (e :JSONException) {

        }



        // Waits 2 s off the main thread, then loads on Main. GlobalScope is not tied to this
        // activity, so the load can arrive after it is destroyed.
        GlobalScope.launch(Dispatchers.IO){
            delay(2000)
            withContext(Dispatchers.Main){
                AdLoader.loadAd(AdScene.SPLASH_OPEN, SplashAdListener(this@MainActivity))
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // A splash left early (e.g. by back) stops its animator without opening the next screen.
        mSkipped = true
        // cancel() also fires onAnimationEnd; mSkipped is already true, so that call does nothing.
        mAnim?.cancel()
    }
}
