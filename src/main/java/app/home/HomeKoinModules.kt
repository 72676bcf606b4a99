/*
 * Registers HomeViewModel in Koin, resolving its constructor parameters from the Koin graph.
 */
package app.home

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val homeModule = module {
    viewModelOf(::HomeViewModel)
}
