package app.navigation

import app.navigation.destination.MainNavigator
import org.koin.dsl.module
import pl.valvotra.modivoapp.MainNavigation

/**
 * The screen navigators, moving through the nav controller that MainActivity's nav host hands to
 * MainNavigation.
 */
object NavigationModule {
    @JvmField
    val module = module {
        single<ActivityNavigator> { get<MainNavigation>() }
        single { ScreenNavigator(get()) }
        single { MainNavigator(get()) }
    }
}
