package com.garvevia.base.data.bean

/** A list item with an identity of its own (BaseAdapter compares items by it). */
interface Id {
    fun id(): Any?
}
