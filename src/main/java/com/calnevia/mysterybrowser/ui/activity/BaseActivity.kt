/*
 * Lets activities drive a Shadowsocks VPN service: the activity binds to the service on creation,
 * binds again when the binder dies, and drops the binding and the store listener on destruction.
 * Service callbacks update serviceState and the process-wide mVpnConnection flag, then call the
 * abstract connectSuccess, disconnectSuccess and resultChanged hooks that subclasses implement.
 * connect picks a server from the encoded server list by a random roll and finds or creates the
 * matching profile. It then stores the profile id in DataStore and launches the StartService
 * contract while a loading popup shows.
 */
package com.calnevia.mysterybrowser.ui.activity

import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.os.Bundle
import android.os.RemoteException
import android.util.Base64
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceDataStore

import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.preference.OnPreferenceDataStoreChangeListener
import com.github.shadowsocks.utils.StartService
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.mystery.browser.R
import com.calnevia.mysterybrowser.service.ServiceBean
import com.calnevia.mysterybrowser.service.ServicesStorage

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.sql.SQLException
import java.util.NoSuchElementException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException

import timber.log.Timber

abstract class BaseActivity : AppCompatActivity(), ShadowsocksConnection.Callback,
    OnPreferenceDataStoreChangeListener {
    /**
     * Companion fields are shared by every instance of every subclass, so one activity's update is
     * seen by all others in the process.
     */
    companion object {
        var isShowedOpenVpn = false
        /**
         * Set true only on the Connected state and false on Stopped, Idle or service disconnect;
         * Connecting and Stopping leave it unchanged.
         */
        var mVpnConnection = false
    }

    /**
     * Set by connect just before the contract launches; after any stateChanged call it ends up
     * false.
     */
    var isStartConnecting: Boolean = false
    var serviceState = BaseService.State.Idle
    /**
     * Null until onCreate builds it; connect shows it and registerResult's callback may dismiss
     * it.
     */
    var loadingPopup: LoadingPopupView? = null

    val shadowsocksConnection = ShadowsocksConnection(true)

    /**
     * Resets every field of the dead connection before calling connect again, so the new binding
     * starts from the same state as a fresh one.
     */
    override fun onBinderDied() {
        shadowsocksConnection.let { shadowsocksConnection ->
            shadowsocksConnection.service?.let {
                // The callback and the bandwidth listener are removed while service is still set,
                // because both calls need it; remote errors are ignored since the binder has died.
                if (shadowsocksConnection.callbackRegistered) try {
                    it.unregisterCallback(shadowsocksConnection.serviceCallback)
                } catch (_: RemoteException) {
                }
            }
            // Each flag or field is cleared even when the call before it throws, so a failed
            // cleanup step cannot leave stale state.
            shadowsocksConnection.callbackRegistered = false

            if (shadowsocksConnection.connectionActive) try {
                unbindService(shadowsocksConnection)
            } catch (_: IllegalArgumentException) {
            }
            shadowsocksConnection.connectionActive = false

            try {
                shadowsocksConnection.binder?.unlinkToDeath(shadowsocksConnection, 0)
            } catch (_: NoSuchElementException) {
            }
            shadowsocksConnection.binder = null

            shadowsocksConnection.service?.let { service ->
                try {
                    service.stopListeningForBandwidth(shadowsocksConnection.serviceCallback)
                } catch (_: RemoteException) {
                }
            }
            shadowsocksConnection.service = null
            shadowsocksConnection.callback = null


        }


        // Rebinding happens only after service, binder and callback are all null.
        shadowsocksConnection.connect(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shadowsocksConnection.connect(this, this)
        DataStore.publicStore.registerChangeListener(this)
        // The popup ignores touches outside it and the back key, so only code can close it.
        loadingPopup = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .popupAnimation(PopupAnimation.NoAnimation)
            .isRequestFocus(false)
            .autoFocusEditText(false)
            .asLoading("Waiting...")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the connect and register of onCreate, so the service and the store let go of
        // this activity.
        shadowsocksConnection.disconnect(this)
        DataStore.publicStore.unregisterChangeListener(this)
    }

    override fun onServiceConnected(service: IShadowsocksService) {
        // service.state is an ordinal into State.values(), so both sides must share the enum
        // order.
        val state = BaseService.State.values()[service.state]
        serviceState = state
        if (serviceState == BaseService.State.Connected) {
            mVpnConnection = true
            "stateChanged1: ${mVpnConnection}".xLogD()
        }
        if (serviceState == BaseService.State.Stopped ||
            serviceState == BaseService.State.Idle
        ) {
            mVpnConnection = false
            "stateChanged2: ${mVpnConnection}".xLogD()
        }

        "onServiceConnected: ${mVpnConnection}".xLogD()

        "onServiceConnected: ${BaseService.State.values()[service.state]}".xLogD()

    }

    /**
     * A lost binding counts as no VPN, whatever state the service was last in.
     */
    override fun onServiceDisconnected() {
        serviceState = BaseService.State.Idle
        mVpnConnection = false
        "onServiceDisconnected: ${mVpnConnection}".xLogD()
    }

    override fun onStart() {
        super.onStart()
        shadowsocksConnection.apply {

            // Poll interval in milliseconds for bandwidth updates.
            val timeout = 500L
            service?.let { service ->
                try {
                    service.startListeningForBandwidth(serviceCallback, timeout)
                } catch (_: RemoteException) {
                }
            }
            // Stored on the connection even when no service is bound yet, so the interval is
            // recorded either way.
            bandwidthTimeout = timeout
        }


    }


    abstract fun resultChanged(state: BaseService.State, profileName: String?, msg: String?)
    abstract fun connectSuccess()
    abstract fun disconnectSuccess()
    /**
     * Subclass hooks connectSuccess and disconnectSuccess run at once; resultChanged runs later.
     */
    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        serviceState = state
        if (isStartConnecting) {
            isStartConnecting = false
        } else {
            if (state == BaseService.State.Stopped){
                isStartConnecting = false
            }
        }
        if (state == BaseService.State.Connected) {
            mVpnConnection = true
            connectSuccess()
            "stateChanged1: ${mVpnConnection}".xLogD()
        }
        if (state == BaseService.State.Stopped ||
            state == BaseService.State.Idle
        ) {
            mVpnConnection = false
            disconnectSuccess()
            "stateChanged2: ${mVpnConnection}".xLogD()
        }
        // resultChanged is delayed 1000 ms on the IO dispatcher and then run on the main thread,
        // so subclasses see it after connectSuccess or disconnectSuccess.
        GlobalScope.launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                resultChanged(state, profileName, msg)
            }
        }


    }

    override fun trafficUpdated(profileId: Long, stats: TrafficStats) {
    }

    override fun trafficPersisted(profileId: Long) = Unit
    override fun onPreferenceDataStoreChanged(store: PreferenceDataStore, key: String) {
    }
    fun connect() {
        // ServicesStorage.ipConfig is Base64 text whose decoded UTF-8 form is read as a JSON array
        // of server objects.
        val data =
            String(Base64.decode(ServicesStorage.ipConfig, Base64.NO_WRAP), StandardCharsets.UTF_8)
        val dataList = arrayListOf<ServiceBean>()
        // A missing key or bad entry throws JSONException and stops the loop; beans parsed before
        // it stay, so the list may be partial or empty.
        try {
            val jsonArray = JSONArray(data)
            val size = jsonArray.length()
            if (size > 0) {
                for (i in 0 until size) {
                    val obj = jsonArray.getJSONObject(i)
                    val ip = obj.getString("ip")
                    val remotePort = obj.getInt("remotePort")
                    val password = obj.getString("password")
                    val method = obj.getString("method")
                    val rate = obj.getInt("rate")
                    dataList.add(
                        ServiceBean(
                            ip = ip,
                            remotePort = remotePort,
                            password = password,
                            method = method,
                            rate = rate
                        )
                    )
                }
            }
        } catch (_: JSONException) {
        }
        // Each rate is compared alone, not added up, so list order matters: with rates 30 and 100
        // and a roll of 45, the first fails (45 > 30) and the second is picked.
        val randomInt = (1..100).random()
        // Stays empty when no rate reaches the roll or the list is empty.
        var host = ""
        // Pick the first server whose rate covers the random roll
        for (bean in dataList) {
            if (randomInt <= bean.rate) {
                host = bean.ip
                break
            }
        }
        // A database that cannot be opened surfaces as IOException; other SQL errors are logged
        // and connect returns doing nothing.
        val profiles = try {
            PrivateDatabase.profileDao.listActive()
        } catch (ex: SQLiteCantOpenDatabaseException) {
            throw IOException(ex)
        } catch (ex: SQLException) {
            Timber.w(ex)
            null
        } ?: return
        // The first active profile whose host equals the chosen ip is used; with no match the id
        // is 0 and connect stops.
        val profileId = profiles.firstOrNull { it.host == host }?.id ?: 0L
        if (profileId == 0L) return
        var profile = try {
            PrivateDatabase.profileDao.get(profileId)
        } catch (ex: SQLiteCantOpenDatabaseException) {
            throw IOException(ex)
        } catch (ex: SQLException) {
            Timber.w(ex)
            null
        }
        // When the id no longer loads, a blank profile is created at the next user order and
        // announced to the listener.
        if (profile == null) {
            profile = Profile().apply { id = 0 }
            profile.userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0
            profile.id = PrivateDatabase.profileDao.create(profile)
            ProfileManager.listener?.onAdd(profile)
        }
        // The service reads the profile id from DataStore, so it must be set before the contract
        // launches.
        DataStore.profileId = profile.id
        isStartConnecting = true
        registerResult.launch(null)
        loadingPopup?.show()


    }

    /**
     * Registered as a property initialiser so registration happens at construction, before the
     * activity starts; a true result closes the popup and shows the permission message.
     */
    var registerResult = registerForActivityResult(StartService()) {
        if (it) {
            loadingPopup?.dismiss()
            Toast.makeText(this, getString(R.string.permission), Toast.LENGTH_SHORT).show()
        }
    }


}
