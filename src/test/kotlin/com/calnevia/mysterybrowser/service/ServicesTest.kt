package com.calnevia.mysterybrowser.service

import com.calnevia.mysterybrowser.AppTest
import com.github.shadowsocks.database.PrivateDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ServicesTest : AppTest() {
    @Test
    fun serverListBecomesProfilesAndABadEntryAddsNone() {
        ServicesStorage.ipConfig = servers("192.0.2.1" to 30, "192.0.2.2" to 70)
        ServicesUtils.updateLocal()
        val profiles = PrivateDatabase.profileDao.listActive()
        assertEquals(listOf("192.0.2.1", "192.0.2.2"), profiles.map { it.host })
        assertEquals(listOf(0L, 1L), profiles.map { it.userOrder })
        assertEquals(8388, profiles[1].remotePort)
        assertEquals("aes-256-gcm", profiles[1].method)
        PrivateDatabase.profileDao.deleteAll()
        ServicesStorage.ipConfig = base64("""[{"ip":"192.0.2.3","remotePort":1,"password":"p","method":"m","rate":1},{"ip":"192.0.2.4"}]""")
        ServicesUtils.updateLocal()
        assertTrue(PrivateDatabase.profileDao.listActive().isEmpty())
    }

    @Test
    fun vpnFlagOffOnlyForZeroAndBadInputLeavesIt() {
        assertTrue(ServicesStorage.vpnConfig)
        ServicesStorage.setGnConfig(base64("""{"vpn":"0"}"""))
        assertFalse(ServicesStorage.vpnConfig)
        ServicesStorage.setGnConfig("%%% not base64")
        assertFalse(ServicesStorage.vpnConfig)
        assertEquals("%%% not base64", ServicesStorage.mmkv.decodeString("gnConfig"))
        ServicesStorage.setGnConfig(base64("""{"vpn":"1"}"""))
        assertTrue(ServicesStorage.vpnConfig)
    }
}
