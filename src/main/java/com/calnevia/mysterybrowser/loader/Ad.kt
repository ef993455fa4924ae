package com.calnevia.mysterybrowser.loader

import android.app.Activity
import android.os.SystemClock

/**
 * Base of the Admob*Ad wrappers. Each wrapper's load() keeps its placement in mAdConfig, whose
 * expired_time (seconds) bounds how long a cached ad stays usable.
 */
abstract class Ad {
    protected var mAdConfig: Placement? = null
    private val createdAt = SystemClock.elapsedRealtime()

    /**
     * True once the placement's lifetime has passed since creation.
     */
    val isExpired: Boolean
        get() = SystemClock.elapsedRealtime() - createdAt >= (mAdConfig?.expired_time ?: 0) * 1000L

    abstract fun load(adConfig: Placement)

    abstract fun show(activity: Activity)

    abstract fun destroy()

    open fun onResetListener(listener: AdmobListener) {}
}
