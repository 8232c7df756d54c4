package runnables

import android.content.Context
import android.widget.Toast
import com.bumptech.glide.f_2

/** Work posted to the main thread; kind 6: show the toast [message] (f_2.s from another thread). */
class DispatchRunnable(private val context: Context, private val message: String?, private val kind: Int) : Runnable {
    override fun run() {
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
        f_2.b_3 = message
    }
}
