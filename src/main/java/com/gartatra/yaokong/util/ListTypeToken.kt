package com.gartatra.yaokong.util

import com.google.gson.reflect.TypeToken

/**
 * Gson 解析列表时使用的类型标记。
 */
class ListTypeToken : TypeToken<List<Any>>()
