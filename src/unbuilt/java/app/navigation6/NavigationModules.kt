/*
 * Registers CompositeNavigator in Koin as one shared singleton, resolving its seven constructor
 * arguments from the container by type.
 */
package app.navigation6

import org.koin.dsl.module

object NavigationModules {
    val appModule =
        module {
            single {
                CompositeNavigator(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
        }
}
