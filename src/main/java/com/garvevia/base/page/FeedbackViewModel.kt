package com.garvevia.base.page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The feedback form: the suggestion and the contact (two-way bound to the page's fields). */
class FeedbackViewModel : ViewModel() {
    val content = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
}
