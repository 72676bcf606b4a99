package app.di14

import org.koin.dsl.module

val appModule = module {
    // factory gives a new navigator on every request, with both constructor arguments resolved
    // from the graph.
    factory { BrandsModuleNavigator(get(), get()) }
}
