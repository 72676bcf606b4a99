package app.wiring

import org.koin.core.module.Module

val module: Module = org.koin.dsl.module {
    // A new navigator is created on every request; both constructor dependencies are resolved from
    // the container.
    factory { ActivityAppNavigator(get(), get()) }
}
