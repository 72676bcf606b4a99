/*
 * Registers one shared DiscountNavigator in Koin, with both navigators resolved from the
 * container.
 */
package discount

import org.koin.dsl.module

val discountModule = module {

    single {
        DiscountNavigator(
            activityNavigator = get(),
            appNavigator = get(),
        )
    }

}
