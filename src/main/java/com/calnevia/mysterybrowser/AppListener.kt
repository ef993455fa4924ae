/*
 * Implements three separate callbacks, and the constructor used decides which one an instance
 * serves. The target is stored as Any and cast back in the matching callback, so calling a
 * callback on an instance built for another role throws ClassCastException. onComplete stores the
 * non-empty ad, services and gn strings from Remote Config. apply clears dropped-event rows in a
 * transport event database. handle connects Crashlytics logging and breadcrumbs to a deferred
 * proxy once an analytics connector is available.
 */
package com.calnevia.mysterybrowser

import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.CrashlyticsAnalyticsListener
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calnevia.mysterybrowser.loader.AdStorage
import com.calnevia.mysterybrowser.service.ServicesStorage
import com.calnevia.mysterybrowser.service.ServicesUtils
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so target can only be one of the three types accepted by the public
 * constructors.
 */
class AppListener private constructor(private val target: Any) : OnCompleteListener<Boolean>,
    SQLiteEventStore.Function<SQLiteDatabase, Any?>, Deferred.DeferredHandler<AnalyticsConnector> {

    constructor(proxy: AnalyticsDeferredProxy) : this(proxy as Any)

    constructor(config: FirebaseRemoteConfig) : this(config as Any)

    constructor(store: SQLiteEventStore) : this(store as Any)

    override fun onComplete(task: Task<Boolean>) {
        val firebaseRemoteConfig = target as FirebaseRemoteConfig
        // A failed fetch changes nothing; all three keys are read only after a successful one.
        if (task.isSuccessful) {
            try {
                val stringAd = firebaseRemoteConfig.getString("ad_txt")
                val ipConfig = firebaseRemoteConfig.getString("services_txt")
                val gnConfig = firebaseRemoteConfig.getString("gn_txt")
                // An empty string, which is also what a missing key returns, leaves the stored
                // value unchanged.
                if (!TextUtils.isEmpty(ipConfig)) {
                    // The comparison has to happen before the assignment. For example, fetching
                    // the same services string twice stores it again but skips updateLocal.
                    val changed = ipConfig != ServicesStorage.ipConfig
                    ServicesStorage.ipConfig = ipConfig
                    if (changed) ServicesUtils.updateLocal()
                }
                if (!TextUtils.isEmpty(stringAd)) AdStorage.adConfig = stringAd
                if (!TextUtils.isEmpty(gnConfig)) ServicesStorage.setGnConfig(gnConfig)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Deletes every row in log_event_dropped, then sets last_metrics_upload_ms to the store's
     * current wall-clock time. The returned value is always null.
     */
    override fun apply(db: SQLiteDatabase): Any? {
        val events = target as SQLiteEventStore
        db.compileStatement("DELETE FROM log_event_dropped").execute()
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${events.wallClock.time}").execute()
        return null
    }

    override fun handle(provider: Provider<AnalyticsConnector>) {
        val proxy = target as AnalyticsDeferredProxy
        val analyticsConnector = provider.get()
        val originAnalyticsEventLogger = CrashlyticsOriginAnalyticsEventLogger(analyticsConnector)
        val crashlyticsOriginEventReceiver = CrashlyticsAnalyticsListener()
        // Registers under the "clx" origin first and falls back to "crash" only when that returns
        // a null handle.
        var analyticsConnectorHandle =
            analyticsConnector.registerAnalyticsConnectorListener("clx", crashlyticsOriginEventReceiver)
        if (analyticsConnectorHandle == null) {
            analyticsConnectorHandle =
                analyticsConnector.registerAnalyticsConnectorListener("crash", crashlyticsOriginEventReceiver)
        }
        // If both registrations return null, nothing is created and the proxy keeps its current
        // source and logger.
        if (analyticsConnectorHandle != null) {
            val breadcrumbSource = BreadcrumbAnalyticsEventReceiver()
            val analyticsEventLogger =
                BlockingAnalyticsEventLogger(originAnalyticsEventLogger, 500, TimeUnit.MILLISECONDS)
            // Holds the proxy's lock so that reading its handler list and replacing its fields
            // happen together, relative to any other code that locks the same proxy.
            synchronized(proxy) {
                // Breadcrumb handlers already queued on the proxy move to the new source before it
                // is published.
                for (breadcrumbHandler in proxy.breadcrumbHandlerList) {
                    breadcrumbSource.registerBreadcrumbHandler(breadcrumbHandler)
                }
                crashlyticsOriginEventReceiver.breadcrumbEventReceiver = breadcrumbSource
                crashlyticsOriginEventReceiver.crashlyticsOriginEventReceiver = analyticsEventLogger

                proxy.breadcrumbSource = breadcrumbSource
                proxy.analyticsEventLogger = analyticsEventLogger
            }
        }
    }
}
