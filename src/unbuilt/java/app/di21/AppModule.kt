/*
 * Builds the Koin module: it constructs KoinModuleSetup, then lets MarketModule, PreferencesModule
 * and FeatureFlagModule add definitions between its own.
 */
package app.di21

import app.image3.KoinModuleSetup
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.dsl.module

internal object AppModule {
    val module: Module = module { KoinModuleSetup()
        MarketModule.createFlow(this)
        factory(KoinDefinitionHelperKt.stableDiDef("PreferencesDataStoreHelper", Dispatchers.IO) { PreferencesDataStoreHelper(get()) })
        PreferencesModule.createCache(this)
        // single shares one registry; the factory definitions create a new instance on every
        // lookup.
        single { AnyTypeAdapterFactoryRegistry() as AnyTypeAdapterFactoryRegistry }
        FeatureFlagModule.createStore(this)
        factory(KoinDefinitionHelperKt.stableDiDef("PermissionChecker", null) { PermissionChecker(context = get(), config = get()) })
    }
}
