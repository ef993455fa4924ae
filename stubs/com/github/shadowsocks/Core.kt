// Stand-in for the shadowsocks VPN core's Core (a device service, not rebuilt): app-wide handles, all taken from the app.
package com.github.shadowsocks

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageInfo
import android.os.UserManager
import androidx.work.Configuration

object Core {
    lateinit var app: Application
    lateinit var configureIntent: (Context) -> PendingIntent

    val deviceStorage: Context get() = app.createDeviceProtectedStorageContext()
    val user: UserManager get() = app.getSystemService(UserManager::class.java)!!
    val packageInfo: PackageInfo get() = app.packageManager.getPackageInfo(app.packageName, 0)
    val workManagerConfiguration: Configuration by lazy { Configuration.Builder().build() }

    /** No notifications are posted, so there are no channels to update. */
    fun updateNotificationChannels() {}
}
