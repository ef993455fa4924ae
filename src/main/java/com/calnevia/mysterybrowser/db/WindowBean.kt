package com.calnevia.mysterybrowser.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One browser window: bm is the path of its snapshot.
 */
@Entity
data class WindowBean(
    @PrimaryKey val uuid: String,
    val title: String?,
    val bm: String?,
    val url: String?,
    val icon: String?,
    val time: Long
)
