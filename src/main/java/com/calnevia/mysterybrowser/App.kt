/*
 * Sets up the process when the app starts. It hands this application and a MainActivity launch
 * intent to the shadowsocks Core, moves older storage into device storage, and initializes
 * logging, Firebase, MMKV and notification channels. It then starts a Remote Config fetch, and
 * AppListener applies the result once it completes. The bundled acl assets are copied again only
 * when the stored timestamp differs from the package's last update time. When the app comes back
 * to the foreground on any screen other than MainActivity or an ad activity, it reopens
 * MainActivity with a background marker.
 */
package com.calnevia.mysterybrowser

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.work.Configuration
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.github.shadowsocks.Core
import com.github.shadowsocks.acl.Acl
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.utils.DirectBoot
import com.google.android.gms.ads.AdActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.calnevia.mysterybrowser.ui.activity.MainActivity
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.IOException
import timber.log.Timber

class App : Application(), Utils.OnAppStatusChangedListener, Configuration.Provider {

    /**
     * Rebuilds the notification channels on every configuration change, the same way onCreate does
     * at startup.
     */
    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        Core.updateNotificationChannels()
    }

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        AppUtils.registerAppStatusChangedListener(this)
        Core.app = this
        // Gives Core an immutable PendingIntent that opens MainActivity, built for whatever
        // context Core passes in.
        Core.configureIntent = { context ->
            PendingIntent.getActivity(
                context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
            )
        }
        if (Build.VERSION.SDK_INT >= 24) {
            // Moves config.db from this context into Core's device storage.
            Core.deviceStorage.moveDatabaseFrom(this, "config.db")
            val old = Acl.getFile("custom-rules-user", this)
            // Copies the rules file found through this app's context into the file Acl.getFile
            // resolves without a context, then deletes the old file. This runs only when the old
            // file is readable.
            if (old.canRead()) Acl.getFile("custom-rules-user").writeText(old.readText()).also { old.delete() }
        }
        System.setProperty("kotlinx.coroutines.debug", "on")
        // initializes the default Firebase app unless it already exists
        FirebaseApp.initializeApp(Core.deviceStorage)
        Timber.plant(Timber.DebugTree())
        if (Build.VERSION.SDK_INT >= 24) {
            // Flushes traffic stats only when the store is direct-boot aware and the user is
            // already unlocked.
            if (DataStore.directBootAware && Core.user.isUserUnlocked) DirectBoot.flushTrafficStats()
        }
        // copy the bundled acl files again after an app update
        if (DataStore.publicStore.getLong("assetUpdateTime", -1) != Core.packageInfo.lastUpdateTime) {
            // On the first launch the stored value falls back to -1, which never equals a real
            // lastUpdateTime, so the copy always runs then.
            val assetManager = assets
            try {
                val files = assetManager.list("acl")!!
                // Each file under assets/acl overwrites the file with the same name in
                // noBackupFilesDir.
                files.forEach { filename ->
                    assetManager.open("acl/$filename").use { inputStream ->
                        File(Core.deviceStorage.noBackupFilesDir, filename).outputStream()
                            .use { outputStream -> inputStream.copyTo(outputStream) }
                    }
                }
            } catch (e: IOException) {
                Timber.w(e)
            }
            // The timestamp is written after the catch, so it is saved even when a copy threw
            // IOException.
            DataStore.publicStore.putLong("assetUpdateTime",
                Core.packageInfo.lastUpdateTime
            )
        }
        Core.updateNotificationChannels()
        MMKV.initialize(this)
        FirebaseRemoteConfig.getInstance().run {
            // A minimum fetch interval of 3600 seconds means fetches made within an hour of the
            // last one are served from the cache.
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600).build()
            )
            // The Remote Config instance is passed in so that AppListener.onComplete can read the
            // fetched keys.
            fetchAndActivate().addOnCompleteListener(AppListener(this@run))
        }
    }

    /**
     * WorkManager takes its configuration from here because App implements Configuration.Provider.
     */
    override fun getWorkManagerConfiguration(): Configuration = Core.workManagerConfiguration

    override fun onForeground(activity: Activity?) {
        if (activity !is MainActivity && activity !is AdActivity) {
            val intent = Intent(activity, MainActivity::class.java)
            // NEW_TASK is needed because startActivity is called on the Application, not on an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("background", true)
            startActivity(intent)
        }
    }

    override fun onBackground(activity: Activity?) {}
    override fun onTerminate() {
        super.onTerminate()
        // Removes the status listener that onCreate registered.
        AppUtils.unregisterAppStatusChangedListener(this)
    }

}
