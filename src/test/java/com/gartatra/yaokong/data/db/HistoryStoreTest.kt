package com.gartatra.yaokong.data.db

import com.gartatra.yaokong.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryStoreTest {

    @Test
    fun savedRemotesComeBackNewestFirst() {
        val dao = HistoryDataBase.dataBase.getHistoryDao()
        dao.insert(HistoryEntity(machineIcon = R.drawable.history_air, machineName = "格力空调", channelNum = 1))
        dao.insert(HistoryEntity(machineIcon = R.drawable.history_tv, machineName = "海信电视", channelNum = 2))

        val list = dao.getHistoryList().take(2)
        assertEquals(listOf("海信电视", "格力空调"), list.map { it.machineName })
        assertEquals(listOf(R.drawable.history_tv, R.drawable.history_air), list.map { it.machineIcon })
        assertEquals(listOf(2, 1), list.map { it.channelNum })
    }
}
