/*
 * Settings for one ad slot; the loaders use id as the ad unit id.
 */
package com.calnevia.mysterybrowser.loader

data class Placement(
    val expired_time: Int,
    val id: String,
    val priority: Int,
    val source: String,
    val type: String
)
