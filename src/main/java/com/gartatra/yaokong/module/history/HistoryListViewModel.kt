/*
 * Keeps the history list in LiveData for the fragment, filled on demand by loadHistory.
 */
package com.gartatra.yaokong.module.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartatra.yaokong.data.db.HistoryDataBase
import com.gartatra.yaokong.data.db.HistoryEntity

class HistoryListViewModel : ViewModel() {

    val historyList = MutableLiveData<List<HistoryEntity>>()

    /**
     * Reads the DAO synchronously on the calling thread and then sets value, so callers must be on
     * the main thread.
     */
    fun loadHistory() {
        historyList.value = HistoryDataBase.dataBase.getHistoryDao().getHistoryList()
    }

}
