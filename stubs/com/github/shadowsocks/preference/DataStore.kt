// Stand-in for the shadowsocks VPN core's DataStore (a device service, not rebuilt): settings in SharedPreferences of device storage.
package com.github.shadowsocks.preference

import android.content.Context
import androidx.preference.PreferenceDataStore
import com.github.shadowsocks.Core

interface OnPreferenceDataStoreChangeListener {
    fun onPreferenceDataStoreChanged(store: PreferenceDataStore, key: String)
}

/** Persisted store that tells its listeners of each change. */
class PublicStore internal constructor() : PreferenceDataStore() {
    private val listeners = LinkedHashSet<OnPreferenceDataStoreChangeListener>()
    private val prefs get() = Core.deviceStorage.getSharedPreferences("config", Context.MODE_PRIVATE)

    fun registerChangeListener(listener: OnPreferenceDataStoreChangeListener) {
        listeners += listener
    }

    fun unregisterChangeListener(listener: OnPreferenceDataStoreChangeListener) {
        listeners -= listener
    }

    override fun getLong(key: String?, defValue: Long) = prefs.getLong(key, defValue)

    override fun putLong(key: String?, value: Long) {
        prefs.edit().putLong(key, value).apply()
        listeners.toList().forEach { it.onPreferenceDataStoreChanged(this, key!!) }
    }
}

object DataStore {
    val publicStore = PublicStore()
    val directBootAware = false
    var profileId: Long
        get() = publicStore.getLong("profileId", 0)
        set(value) = publicStore.putLong("profileId", value)
}
