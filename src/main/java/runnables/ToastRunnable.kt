package runnables

import android.content.Context
import android.widget.Toast
import com.bumptech.glide.f_2

/** Shows the toast [message] on the main thread (f_2.s called from another thread). */
class ToastRunnable(private val context: Context, private val message: String?) : Runnable {
    override fun run() {
        // The toast uses the application context, so a passed-in activity is not held by it.
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
        f_2.b_3 = message
    }
}
