/*
 * Declares the history table's operations: a listing with the newest id first and a blocking
 * insert, while delete and update are suspend calls.
 */
package com.gartatra.yaokong.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface HistoryDao {

    //查询历史列表
    @Query("select * from tab_lv_cremote_history order by id desc")
    fun getHistoryList():List<HistoryEntity>

    //插入
    @Insert
    fun insert(historyEntity: HistoryEntity): Long?

    //删除
    @Delete
    suspend fun delete(historyEntity: HistoryEntity)

    //修改
    @Update
    suspend fun update(historyEntity: HistoryEntity)
}
