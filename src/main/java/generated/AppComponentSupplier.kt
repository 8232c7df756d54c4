package generated

import com.gartatra.yaokong.Hilt_App
import dagger.hilt.android.internal.managers.ComponentSupplier

/** Hilt_App's component supplier: builds the app's singleton component. */
class AppComponentSupplier(private val app: Hilt_App) : ComponentSupplier {
    /**
     * Each call builds a new AppComponent. Nothing here caches it.
     */
    override fun get(): Any = AppComponent(app)
}
