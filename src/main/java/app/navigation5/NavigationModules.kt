package app.navigation5

import org.koin.dsl.module

object NavigationModules {
    val module = module {
        // A factory gives each injection a new navigator; both constructor arguments come from the
        // Koin graph.
        factory { ProductNavigator(get(), get()) }
    }
}
