package com.calnevia.mysterybrowser.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [WindowBean::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun windowDao(): WindowDao
}
