package com.gartatra.yaokong.module.history

import com.gartatra.yaokong.data.db.HistoryEntity

/**
 * The IR code a history row transmits. The saved remote holds no code of its own (its columns are id, icon, name,
 * type and a flag), so there is none to read and the row falls back to the default ("6582").
 */
val HistoryEntity.code: String?
    get() = null
