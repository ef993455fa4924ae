/*
 * Keeps server and feature settings in the MMKV store with ID ip_remote: a Base64 JSON server
 * list, a VPN flag and a raw Base64 JSON config string. setGnConfig sets the VPN flag from that
 * config and then stores the config itself.
 */
package com.calnevia.mysterybrowser.service

import android.util.Base64

import com.tencent.mmkv.MMKV

import java.nio.charset.StandardCharsets

import org.json.JSONObject

object ServicesStorage {

    val mmkv: MMKV = MMKV.mmkvWithID("ip_remote")

    /**
     * Falls back to a built-in Base64 value when nothing is stored. The setter expects the Base64
     * JSON array that ServicesUtils.updateLocal decodes.
     */
    var ipConfig: String
        get() = mmkv.decodeString("ipConfig") ?: "W3sKCSJpcCI6ICI2Ny4yMTkuMTA3LjIxNyIsCgkicmVtb3RlUG9ydCI6IDc5NjYsCgkicGFzc3dvcmQiOiAia2RqYnpqZG9wZTE4ISIsCgkibWV0aG9kIjogImNoYWNoYTIwLWlldGYtcG9seTEzMDUiLAoJInJhdGUiOiAxMDAKfV0="
        set(value) {
            mmkv.encode("ipConfig", value)
        }

    /**
     * Defaults to true until setGnConfig stores a value.
     */
    val vpnConfig: Boolean
        get() = mmkv.decodeBool("vpnConfig", true)

    fun setGnConfig(config: String) {
        try {
            val bytes = Base64.decode(config, Base64.NO_WRAP)
            val decodeStr = String(bytes, StandardCharsets.UTF_8)
            val decodeStrJson = JSONObject(decodeStr)
            // Only a vpn value of exactly "0" turns the flag off, and any other value turns it on.
            // Bad Base64, bad JSON or a missing vpn key throws, the error is swallowed, and the
            // previous flag is kept.
            if (decodeStrJson.getString("vpn") == "0") {
                mmkv.encode("vpnConfig", false)
            } else {
                mmkv.encode("vpnConfig", true)
            }
        } catch (_: Exception) {

        }
        // The raw config is stored even when decoding failed.
        mmkv.encode("gnConfig", config)
    }
}
