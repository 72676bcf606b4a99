/*
 * Registers a Koin factory, so each injection builds a new MenuViewModel from resolved
 * dependencies.
 */
package app.menu

import org.koin.dsl.module

val KoinModules = module {
    // Only customUserDataRepository may be absent, since getOrNull gives null; each get() fails
    // resolution when its definition is missing.
    factory {
        MenuViewModel(
            customerDataUpdateRepository = get(),
            customUserDataRepository = getOrNull(),
            customerService = get(),
            customerDataValidatorChain = get(),
            merchantMarketSettings = get(),
            addItemToCartV2UseCase = get(),
            cartUpdateRepository = get(),
            addressService = get(),
            storeConfiguration = get(),
        )
    }
}
