/*
 * Registers receipt15 feature bindings in Koin, all as single definitions created once on first
 * request.
 */
package app.di.feature

import org.koin.dsl.module

object FeatureModules {

    val featureModule = module {
        single { app.receipt15.StationaryItemViewActionHandlerFactory(getAll()) }
        single { app.receipt15.ReceiptCollectConfig(getSet()) }
        single { app.receipt15.ReceiptCrosslinkCheckProductEventActionListener() }
        // Each of the ten getOrNull calls passes null when Koin has no matching definition,
        // instead of failing.
        single<app.receipt15.ComposeBridgedFl<*>> { app.receipt15.DefaultComposeFlIdentifier(getOrNull(), getOrNull(), getOrNull(), getOrNull(), getOrNull(), getOrNull(), getOrNull(), getOrNull(), getOrNull(), getOrNull()) }
        single { app.receipt15.SelectedMarketDataSourceAdapter(get()) }
        single<app.receipt15.IFl<*>> { app.receipt15.FlFlagImpl(get()) }
    }
}
