package com.calnevia.mysterybrowser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.calnevia.mysterybrowser.loader.AdLoader
import com.calnevia.mysterybrowser.ui.activity.MainActivity
import com.calnevia.mysterybrowser.ui.activity.TermsActivity
import com.github.shadowsocks.Core
import com.github.shadowsocks.preference.DataStore
import com.google.android.gms.ads.AdActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import timber.log.Timber

class AppStartTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val acl get() = File(Core.deviceStorage.noBackupFilesDir, "bypass-lan.acl")

    @Test
    fun startSetsUpCoreCopiesAclFilesAndAppliesRemoteConfig() {
        assertSame(app, Core.app)
        assertArrayEquals(app.assets.open("acl/bypass-lan.acl").use { it.readBytes() }, acl.readBytes())
        // the next start fetches what the server holds now; MMKV keeps it in this app's store
        FirebaseRemoteConfig.setServerValues(mapOf("gn_txt" to base64("""{"vpn":"0"}""")))
        Timber.uprootAll()
        app.onCreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, Timber.treeCount)
        assertFalse(app.getSharedPreferences("ip_remote", Context.MODE_PRIVATE).getBoolean("vpnConfig", true))
    }

    @Test
    fun aclFilesAreCopiedAgainOnlyAfterAnAppUpdate() {
        acl.delete()
        app.onCreate()
        assertFalse(acl.exists())
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).lastUpdateTime = 42_000
        app.onCreate()
        assertTrue(acl.exists())
        assertEquals(42_000L, DataStore.publicStore.getLong("assetUpdateTime", -1))
    }

    @Test
    fun returnFromBackgroundOpensTheSplashUnlessOnTheSplashOrAnAd() {
        ShadowChoreographer.setPaused(true)
        // each screen: shown, the user leaves the app and comes back, then leaves again
        fun reopened(screen: ActivityController<out Activity>): List<Intent> {
            screen.pause().stop().restart().resume().pause().stop()
            return generateSequence { shadowOf(app).nextStartedActivity }.toList().filter {
                it.component?.className == MainActivity::class.java.name && it.getBooleanExtra("background", false)
            }
        }
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(emptyList<Intent>(), reopened(splash))
        assertEquals(emptyList<Intent>(), reopened(Robolectric.buildActivity(AdActivity::class.java).setup()))
        val intents = reopened(Robolectric.buildActivity(TermsActivity::class.java).setup())
        assertTrue(intents.isNotEmpty() && intents.all { it.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 })
        splash.destroy()
        // let the splash's delayed ad request land in this test
        waitFor { AdLoader.cacheHashMap.containsKey("Splash_open") }
    }
}
