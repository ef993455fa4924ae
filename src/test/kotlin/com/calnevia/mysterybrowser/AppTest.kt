package com.calnevia.mysterybrowser

import android.os.Looper
import android.util.Base64
import androidx.room.Room
import com.calnevia.mysterybrowser.db.AppDatabase
import com.calnevia.mysterybrowser.loader.AdLoader
import com.calnevia.mysterybrowser.loader.AdScene
import com.calnevia.mysterybrowser.ui.activity.BaseActivity
import com.github.shadowsocks.database.PrivateDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's tests. Robolectric makes a new App for each test but keeps objects and
 * companions alive across tests, so what one test leaves there is cleared first.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun clearState() {
        AdLoader.cacheHashMap.clear()
        AdLoader.cacheAdSceneListener.clear()
        AdScene.values().forEach { it.isRequesting = false }
        BaseActivity.isShowedOpenVpn = false
        BaseActivity.mVpnConnection = false
        PrivateDatabase.profileDao.deleteAll()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // utilcode's app status (foreground count, background flag) outlives earlier tests' activities
        val status = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        val impl = status.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
        mapOf("mForegroundCount" to 0, "mConfigCount" to 0, "mIsBackground" to false).forEach { (name, value) ->
            status.getDeclaredField(name).apply { isAccessible = true }.set(impl, value)
        }
    }

    /** The remote config server outlives the test too, and the next App fetches from it at its start. */
    @After
    fun emptyRemoteConfig() = FirebaseRemoteConfig.setServerValues(emptyMap())

    /** Runs the main looper in step with real time (the app's delays run on Dispatchers.IO) until [done]. */
    fun waitFor(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    fun base64(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    /** An ad config with one scene whose placements are given as (priority, unit id, expired_time). */
    fun adConfig(scene: String, type: String, vararg ids: Triple<Int, String, Int>, show: Int = 1) = base64(
        """{"ad_placements":[{"name":"$scene","show":$show,"ids":[""" + ids.joinToString(",") {
            """{"source":"admob","type":"$type","priority":${it.first},"id":"${it.second}","expired_time":${it.third}}"""
        } + "]}]}"
    )

    /** A server list as the remote config's services_txt carries it, from (ip, rate) pairs. */
    fun servers(vararg hosts: Pair<String, Int>) = base64(hosts.joinToString(",", "[", "]") {
        """{"ip":"${it.first}","remotePort":8388,"password":"pw","method":"aes-256-gcm","rate":${it.second}}"""
    })

    /** The browser's window table, readable from the test's thread. */
    fun windows() = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "mystery-browser")
        .allowMainThreadQueries().build().windowDao()
}
