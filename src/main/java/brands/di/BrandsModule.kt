/*
 * Registers a Koin factory that builds a new StoreDetailsNavigator on each request.
 */
package brands.di

import org.koin.core.module.Module
import org.koin.dsl.module

val brandsModule: Module = module {
    factory { StoreDetailsNavigator(get(), get()) }
}
