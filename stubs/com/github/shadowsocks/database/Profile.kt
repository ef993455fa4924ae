// Stand-in for the shadowsocks VPN core's profile database (a device service, not rebuilt): profiles kept in memory.
package com.github.shadowsocks.database

class Profile {
    var id = 0L
    var host = ""
    var remotePort = 0
    var password = ""
    var method = ""
    var userOrder = 0L
}

object PrivateDatabase {
    val profileDao = ProfileDao()

    class ProfileDao internal constructor() {
        private val profiles = LinkedHashMap<Long, Profile>()
        private var lastId = 0L

        /** Stores the profile under a new id (from 1) and returns that id. */
        @Synchronized
        fun create(profile: Profile): Long {
            profile.id = ++lastId
            profiles[profile.id] = profile
            return profile.id
        }

        @Synchronized
        fun get(id: Long) = profiles[id]

        @Synchronized
        fun listActive() = profiles.values.toList()

        /** Null when there is no profile. */
        @Synchronized
        fun nextOrder() = profiles.values.maxOfOrNull { it.userOrder }?.plus(1)

        @Synchronized
        fun deleteAll(): Int {
            val count = profiles.size
            profiles.clear()
            lastId = 0
            return count
        }
    }
}

object ProfileManager {
    var listener: Listener? = null

    interface Listener {
        fun onAdd(profile: Profile)
        fun onRemove(profileId: Long)
        fun onCleared()
        fun reloadProfiles()
    }
}
