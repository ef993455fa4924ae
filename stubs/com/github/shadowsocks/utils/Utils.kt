// Stand-in for the shadowsocks VPN core's utils (a device service, not rebuilt): VPN start runs the in-process stand-in service.
package com.github.shadowsocks.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import com.github.shadowsocks.bg.LocalVpn
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.preference.DataStore

/** Nothing is kept for direct boot, so there is nothing to clean or flush. */
object DirectBoot {
    fun clean() {}
    fun flushTrafficStats() {}
}

/** Starts the VPN on DataStore.profileId's profile; the result is true when the user refused the VPN permission. */
class StartService : ActivityResultContract<Void?, Boolean>() {
    override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean>? {
        if (VpnService.prepare(context) != null) return null
        start()
        return SynchronousResult(false)
    }

    override fun createIntent(context: Context, input: Void?): Intent = VpnService.prepare(context)!!

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        if (resultCode != Activity.RESULT_OK) return true
        start()
        return false
    }

    private fun start() = LocalVpn.start(PrivateDatabase.profileDao.get(DataStore.profileId)?.host)
}
