/*
 * Uses one object for every Hilt component role: the fragment builder calls each return this, so
 * every fragment's component is this same instance, and the casts to WebActivityEntryPoint and
 * FeedbackActivityEntryPoint in the Hilt_ bases succeed because it implements both. Singletons are
 * Kotlin lazy properties, built once on first read and shared by all fragments;
 * AppComponentSupplier makes one instance per application.
 */
package generated

import android.app.Application
import androidx.fragment.app.Fragment
import com.gartatra.yaokong.module.calendar.CalendarFragmentComponent
import com.gartatra.yaokong.module.city.SelectCityFragmentComponent
import com.gartatra.yaokong.module.history.HistoryListFragmentComponent
import com.gartatra.yaokong.module.home.AirEntryPoint
import com.gartatra.yaokong.module.home.BrandEntryPoint
import com.gartatra.yaokong.module.home.DescEntryPoint
import com.gartatra.yaokong.module.home.FanEntryPoint
import com.gartatra.yaokong.module.home.HomeEntryPoint
import com.gartatra.yaokong.module.home.SearchEntryPoint
import com.gartatra.yaokong.module.home.TvEntryPoint
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import entrypoints.AppEntryPoint
import api.BaseApi
import api.BaseApiFactory
import com.garvevia.base.config.AdConfigManager
import com.garvevia.base.config.ConfigManager
import javax.inject.Provider

/**
 * The app's Hilt singleton component, written by hand (no Hilt code generation here): it holds the app's
 * singletons and also serves as the activity and fragment component Hilt's managers ask for.
 */
class AppComponent(val application: Application) : GeneratedComponent, AppEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponentBuilder, FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    CalendarFragmentComponent, SelectCityFragmentComponent, HistoryListFragmentComponent, AirEntryPoint,
    BrandEntryPoint, DescEntryPoint, FanEntryPoint, HomeEntryPoint, SearchEntryPoint, TvEntryPoint,
    com.garvevia.base.page.WebActivityEntryPoint,
    com.garvevia.base.page.FeedbackActivityEntryPoint {

    // The backend and ad singletons (made on first use; the API follows ServerConfig.baseUrl).
    val baseApi: BaseApi by lazy { BaseApiFactory.create() }
    /**
     * Built on first read of configManagerProvider's get, sharing the one baseApi.
     */
    private val configManager by lazy { ConfigManager(baseApi) }
    /**
     * Each get returns the same lazily built ConfigManager rather than a new one.
     */
    val configManagerProvider: Provider<ConfigManager> = Provider { configManager }
    /**
     * Shares baseApi with ConfigManager and keeps the application for its own use.
     */
    private val adConfigManager by lazy { AdConfigManager(baseApi, application) }
    fun getAdTracker(): AdConfigManager = adConfigManager

    /**
     * fragmentComponentBuilder, fragment and build chain back to this object, so
     * fragment(f).build() yields the application's component whichever fragment is passed.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = this

    override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

    override fun build(): FragmentComponent = this

    // No @HiltViewModel in the app: every view model comes from the default factory.
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptySet(), null)

    /**
     * The empty set is what FragmentGetContextFix reads when the Hilt_ bases ask whether the
     * get-context fix is disabled.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}
