/*
 * Implements ProfileManager.Listener with empty callbacks, so add, reload, remove and clear events
 * are all ignored.
 */
package com.calnevia.mysterybrowser.service

import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager

class ServicesUtilsInitLocalListener : ProfileManager.Listener {
    override fun onAdd(profile: Profile) {

    }

    override fun reloadProfiles() {

    }

    override fun onRemove(profileId: Long) {

    }

    override fun onCleared() {

    }
}
