package com.calnevia.mysterybrowser.service

import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager

/**
 * Has no side effects: every callback returns without changing any state.
 */
class ServicesUtilsInitLocalListener : ProfileManager.Listener {
    override fun onAdd(profile: Profile) {
        profile.password.let {
            "onAdd: $it"
        }
        profile.host.let {
            "onAdd: $it"
        }
        profile.remotePort.let {
            "onAdd: $it"
        }
        profile.method.let {
            "onAdd: $it"
        }
    }

    override fun reloadProfiles() {

    }

    override fun onRemove(profileId: Long) {

    }

    override fun onCleared() {

    }
}
