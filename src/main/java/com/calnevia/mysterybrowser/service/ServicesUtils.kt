/*
 * Copies the stored server list into the shadowsocks profile database. updateLocal decodes
 * ServicesStorage.ipConfig from Base64 and parses it as a JSON array of ServiceBean fields. It
 * then creates one Profile per entry, each ordered after the existing ones, and sends onAdd to a
 * listener that ignores it.
 */
package com.calnevia.mysterybrowser.service

import android.util.Base64

import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager

import java.nio.charset.StandardCharsets

import org.json.JSONArray
import org.json.JSONException

object ServicesUtils {
    fun updateLocal() {
        ProfileManager.listener = object : ProfileManager.Listener {
            override fun onAdd(profile: Profile) {}
            override fun reloadProfiles() {}
            override fun onRemove(profileId: Long) {}
            override fun onCleared() {}
        }
        // Invalid Base64 here throws IllegalArgumentException, which the JSONException handler
        // below does not catch.
        val ipStr =
                String(Base64.decode(ServicesStorage.ipConfig, Base64.NO_WRAP), StandardCharsets.UTF_8)
        var ipList = listOf<ServiceBean>()
        // Any missing or mistyped field aborts the whole parse, so no profile is created, even for
        // earlier valid entries.
        try {
            val ipArray = JSONArray(ipStr)
            ipList = mutableListOf<ServiceBean>().apply {
                for (index in 0 until ipArray.length()) {
                    val item = ipArray.getJSONObject(index) // Get each object from the array
                    val service = ServiceBean(
                            ip = item.getString("ip"),
                            remotePort = item.getInt("remotePort"),
                            password = item.getString("password"),
                            method = item.getString("method"),
                            rate = item.getInt("rate")
                    )
                    add(service)
                }
            }
            if (ipList.isNotEmpty()) {
                ipList.forEach {
                    val profile = Profile()
                    // The id is set to 0 before create and then replaced by the id that create
                    // returns.
                    profile.id = 0
                    profile.host = it.ip
                    profile.remotePort = it.remotePort
                    profile.password = it.password
                    profile.method = it.method
                    // A null nextOrder result becomes order 0.
                    profile.userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0
                    // Entries are not matched against existing profiles, so each call adds a new
                    // profile for every entry.
                    profile.id = PrivateDatabase.profileDao.create(profile)
                    ProfileManager.listener?.onAdd(profile)
                }
            }
        } catch (e: JSONException) {
        }

    }
}
