/*
 * Registers one shared AppProvider and one AppServices instance in a Koin module.
 */
package di2

import org.koin.dsl.module

val appKoinModule = module {
    single { AppProvider(Any()) }
    single { AppServices() }
}
