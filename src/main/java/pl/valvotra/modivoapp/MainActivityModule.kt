package pl.valvotra.modivoapp

import appevents.AppEventStore
import appevents.AppEventStoreArgs
import navigation.NavigationConfig
import org.koin.dsl.module
import provider.VariantProvider
import provider.VariantProviderArgs
import themeprovider.ThemeModeProvider

/**
 * What MainActivity gets from Koin.
 */
object MainActivityModule {
    @JvmField
    val module = module {
        single { MainNavigation() }
        single { ThemeModeProvider(ThemeModeProvider.Repository()) }
        factory { DeepLinkHandler(get()) }
        factory { ActivityEventsHandler() }
        factory { ActivityInitializer() }
        factory { NavigationConfig(get()) }
        factory { (args: VariantProviderArgs) -> VariantProvider(args) }
        single { (args: AppEventStoreArgs) -> AppEventStore(args) }
    }
}
