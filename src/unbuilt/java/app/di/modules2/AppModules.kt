/*
 * Registers with Koin a factory that builds a new CheckoutNavigator on every request, resolving
 * all six constructor arguments by type.
 */
package app.di.modules2

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {

    val appModule: Module = module {
        factory { CheckoutNavigator(get(), get(), get(), get(), get(), get()) }
    }
}
