/*
 * Exposes one Koin module whose definition block registers nothing.
 */
package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModules {
    val module: Module = module {
    }
}
