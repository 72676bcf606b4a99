/*
 * Holds the Koin app module, which declares no definitions yet.
 */
package app.injection

import org.koin.dsl.module

object InjectionModules {
        val appModule = module {
    }
}
