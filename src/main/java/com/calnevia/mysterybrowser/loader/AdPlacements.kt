package com.calnevia.mysterybrowser.loader

/**
 * One entry of "ad_placements"; a show of 0 turns the scene off.
 */
data class AdPlacements(
    val name: String,
    val show: Int?,
    val ids: ArrayList<Placement>?
)
