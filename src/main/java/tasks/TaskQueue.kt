package tasks

import com.gartatra.yaokong.Hilt_App
import dagger.hilt.android.internal.managers.ComponentSupplier
import generated.AppComponent

/** Hilt_App's component supplier: builds the app's singleton component. */
class TaskQueue(private val kind: Int, private val app: Hilt_App) : ComponentSupplier {
    override fun get(): Any = AppComponent(app)
}
