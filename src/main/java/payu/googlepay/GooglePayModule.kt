/*
 * Registers both checkout repositories as Koin singletons, each given a Context from the
 * container.
 */
package payu.googlepay

import org.koin.core.module.Module
import org.koin.dsl.module

object GooglePayModule {
    val module: Module = module {
        single { CheckoutDiscountRepository(get()) }
        single { CheckoutPriceRepository(get())}
    }
}
