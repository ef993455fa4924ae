package com.calnevia.mysterybrowser.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface WindowDao {
    @Query("SELECT * FROM WindowBean")
    fun getAll(): List<WindowBean>

    @Insert
    fun insertAll(vararg beans: WindowBean)

    @Update
    fun update(bean: WindowBean)

    @Delete
    fun delete(bean: WindowBean)

    @Query("SELECT * FROM WindowBean WHERE uuid = :key")
    fun queryByIds(key: String): WindowBean?
}
