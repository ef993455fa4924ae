package com.calnevia.mysterybrowser

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import com.calnevia.mysterybrowser.loader.AdStorage
import com.calnevia.mysterybrowser.service.ServicesStorage
import com.github.shadowsocks.database.PrivateDatabase
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.CrashlyticsAnalyticsListener
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AppListenerTest : AppTest() {
    private val config = FirebaseRemoteConfig.getInstance()

    /** Fetches as App.onCreate does, with these values on the remote config server. */
    private fun fetch(values: Map<String, String>) {
        FirebaseRemoteConfig.setServerValues(values)
        config.fetchAndActivate().addOnCompleteListener(AppListener(config))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun hosts() = PrivateDatabase.profileDao.listActive().map { it.host }

    @Test
    fun remoteConfigUpdatesAdsServersAndTheVpnFlag() {
        val ads = adConfig("Home_native", "native", Triple(1, "ca-app-pub-1/2", 60))
        val values = mapOf("ad_txt" to ads, "services_txt" to servers("192.0.2.7" to 100), "gn_txt" to base64("""{"vpn":"0"}"""))
        fetch(values)
        assertEquals(ads, AdStorage.adConfig)
        assertEquals(listOf("192.0.2.7"), hosts())
        assertFalse(ServicesStorage.vpnConfig)
        // an unchanged server list is not turned into profiles again
        fetch(values)
        assertEquals(listOf("192.0.2.7"), hosts())
    }

    @Test
    fun failedFetchOrEmptyValuesChangeNothing() {
        fetch(mapOf("ad_txt" to "", "services_txt" to "", "gn_txt" to ""))
        FirebaseRemoteConfig.setServerValues(mapOf("ad_txt" to "x", "services_txt" to servers("192.0.2.8" to 100), "gn_txt" to base64("""{"vpn":"0"}""")))
        config.fetchAndActivate()
        AppListener(config).onComplete(TaskCompletionSource<Boolean>().apply { zza.zza(Exception("offline")) }.task)
        assertNull(AdStorage.mmkv.decodeString("ad_Config"))
        assertNull(ServicesStorage.mmkv.decodeString("ipConfig"))
        assertTrue(ServicesStorage.vpnConfig)
        assertEquals(emptyList<String>(), hosts())
    }

    @Test
    fun eventStoreCleanupClearsDroppedEventsAndStampsTheUploadTime() {
        SQLiteDatabase.create(null).use { db ->
            db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER)")
            db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT)")
            db.execSQL("INSERT INTO log_event_dropped VALUES ('a', 1)")
            db.execSQL("INSERT INTO global_log_event_state VALUES (0)")
            val before = System.currentTimeMillis()
            AppListener(SQLiteEventStore()).apply(db)
            db.rawQuery("SELECT COUNT(*) FROM log_event_dropped", null).use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
            db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", null).use {
                it.moveToFirst()
                assertTrue(it.getLong(0) in before..System.currentTimeMillis())
            }
        }
    }

    @Test
    fun crashlyticsAttachesToAnalyticsUnderClxOrCrashOnly() {
        val handler = object : BreadcrumbHandler {}
        fun wire(accepted: Set<String>): Pair<AnalyticsDeferredProxy, CrashlyticsAnalyticsListener?> {
            val proxy = AnalyticsDeferredProxy().apply { breadcrumbHandlerList.add(handler) }
            var listener: CrashlyticsAnalyticsListener? = null
            val connector = AnalyticsConnector { origin, l ->
                listener = l as CrashlyticsAnalyticsListener
                if (origin in accepted) object : AnalyticsConnector.AnalyticsConnectorHandle {} else null
            }
            AppListener(proxy).handle { connector }
            return proxy to listener
        }
        val (proxy, listener) = wire(setOf("crash"))
        assertSame(handler, proxy.breadcrumbSource.breadcrumbHandler)
        assertSame(proxy.breadcrumbSource, listener!!.breadcrumbEventReceiver)
        assertSame(proxy.analyticsEventLogger, listener.crashlyticsOriginEventReceiver)
        val (refused, _) = wire(emptySet())
        assertNull(refused.breadcrumbSource)
        assertNull(refused.analyticsEventLogger)
    }
}
