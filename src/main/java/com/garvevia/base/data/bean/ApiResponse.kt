package com.garvevia.base.data.bean

/** Envelope of every backend answer: `{"code":0,"msg":"ok","data":...}` (code 0 = success). */
data class ApiResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T,
)

/** A page of records: `{"records":[...],"total":n}`. */
data class PageBean<T>(
    val records: List<T>,
    val total: Int,
)

/** A store (attribution) activity of the app, as listed by the backend. */
data class ActivityBean(
    val id: String?,
    val name: String?,
)
