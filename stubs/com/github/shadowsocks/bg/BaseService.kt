// Stand-in for the shadowsocks VPN core's service (a device service, not rebuilt): its state lives in the app's
// process; no traffic leaves the machine, nothing is bound, no real VPN.
package com.github.shadowsocks.bg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection

object BaseService {
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }
}

/** The one in-process service: start goes Connecting then Connected, the CLOSE broadcast Stopping then Stopped. */
internal object LocalVpn : IShadowsocksService {
    private val callbacks = LinkedHashSet<ShadowsocksConnection.Callback>()
    private var current = BaseService.State.Idle
    private var profileName: String? = null
    private var owner: Context? = null
    private var listening = false
    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = stop()
    }

    override val state get() = current.ordinal

    override fun registerCallback(cb: ShadowsocksConnection.Callback) {
        forApp()
        callbacks += cb
    }

    override fun unregisterCallback(cb: ShadowsocksConnection.Callback) {
        callbacks -= cb
    }

    /** No traffic flows, so there is no bandwidth to report. */
    override fun startListeningForBandwidth(cb: ShadowsocksConnection.Callback, timeout: Long) {}

    override fun stopListeningForBandwidth(cb: ShadowsocksConnection.Callback) {}

    fun start(profileName: String?) {
        forApp()
        this.profileName = profileName
        if (!listening) {
            val filter = IntentFilter("com.github.shadowsocks.CLOSE")
            if (Build.VERSION.SDK_INT >= 33) {
                Core.app.registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                Core.app.registerReceiver(closeReceiver, filter)
            }
            listening = true
        }
        change(BaseService.State.Connecting)
        change(BaseService.State.Connected)
    }

    private fun stop() {
        if (listening) Core.app.unregisterReceiver(closeReceiver)
        listening = false
        change(BaseService.State.Stopping)
        change(BaseService.State.Stopped)
    }

    /** A new Application is a new app process (as in each Robolectric test): the service starts over from Idle. */
    private fun forApp() {
        if (owner === Core.app) return
        owner = Core.app
        current = BaseService.State.Idle
        callbacks.clear()
        listening = false
    }

    private fun change(state: BaseService.State) {
        current = state
        val name = profileName
        Handler(Looper.getMainLooper()).post { callbacks.toList().forEach { it.stateChanged(state, name, null) } }
    }
}
