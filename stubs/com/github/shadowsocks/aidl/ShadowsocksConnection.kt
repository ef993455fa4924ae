// Stand-in for the shadowsocks VPN core's service connection (a device service, not rebuilt): it connects to the
// in-process stand-in service at once; nothing is bound.
package com.github.shadowsocks.aidl

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.LocalVpn

interface IShadowsocksService {
    /** Ordinal of the current BaseService.State. */
    val state: Int
    fun registerCallback(cb: ShadowsocksConnection.Callback)
    fun unregisterCallback(cb: ShadowsocksConnection.Callback)
    fun startListeningForBandwidth(cb: ShadowsocksConnection.Callback, timeout: Long)
    fun stopListeningForBandwidth(cb: ShadowsocksConnection.Callback)
}

data class TrafficStats(var txRate: Long = 0, var rxRate: Long = 0, var txTotal: Long = 0, var rxTotal: Long = 0)

class ShadowsocksConnection(val listenForDeath: Boolean = false) : ServiceConnection, IBinder.DeathRecipient {
    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun trafficUpdated(profileId: Long, stats: TrafficStats) {}
        fun trafficPersisted(profileId: Long) {}
        fun onServiceConnected(service: IShadowsocksService)
        fun onServiceDisconnected() {}
        fun onBinderDied() {}
    }

    var service: IShadowsocksService? = null
    var binder: IBinder? = null
    var callback: Callback? = null
    var callbackRegistered = false
    var connectionActive = false
    var bandwidthTimeout = 0L

    /** Registered with the service; passes state changes on to [callback]. */
    val serviceCallback: Callback = object : Callback {
        override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
            callback?.stateChanged(state, profileName, msg)
        }

        override fun onServiceConnected(service: IShadowsocksService) {}
    }

    fun connect(context: Context, callback: Callback) {
        this.callback = callback
        if (!callbackRegistered) {
            LocalVpn.registerCallback(serviceCallback)
            callbackRegistered = true
        }
        service = LocalVpn
        callback.onServiceConnected(LocalVpn)
    }

    fun disconnect(context: Context) {
        if (callbackRegistered) LocalVpn.unregisterCallback(serviceCallback)
        callbackRegistered = false
        service = null
        callback = null
    }

    /**
     * This stub only keeps the binder; the shadowsocks class also gets the service from it,
     * registers its callback and tells callback it connected.
     */
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        this.binder = binder
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        callback?.onServiceDisconnected()
    }

    override fun binderDied() {
        callback?.onBinderDied()
    }
}
