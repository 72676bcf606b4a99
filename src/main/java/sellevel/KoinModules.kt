/*
 * Registers Koin definitions for the discount screen and the enable-notifications prompt. A
 * factory builds a new object on each lookup, a single keeps one object for the app, and each
 * viewModel takes its screen args through parametersOf. Every get() resolves by the parameter's
 * type, so a type with no definition fails only when that object is first requested.
 */
package sellevel

import app.account3.AccountDiscountsLoader
import app.account3.PreferenceFlagChecker
import app.context.NotificationsChecker
import app.di17.EnableNotificationsViewModel
import app.di17.NavigatorBundle
import app.di17.PushRegistrationHolder
import app.flag.AppStatsUpdaterHolder
import app.flag.FlagHolder
import app.flag.NotificationStatsHolder
import app.navigation.destination.AppNotificationSettingsIntentFactory
import app.network.GetOrInitAppStatsUseCase
import app.network.UpdateAppStatsUseCase
import app.ui.actions.CheckoutPaymentFlowController
import com.valvotra.modivoapp.component.appnavigator.SelleVelArgs
import com.valvotra.modivoapp.feature.notifications.EnableNotificationsArgs
import discount3.CouponLookup
import discount3.PushDiscountFinder
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val appModule: Module = module {
    // AppNavigator is resolved by type and is not declared in this module.
    factory { NavigatorHolder(get()) }
    factory { AccountDiscountsLoader(get()) }
    factory { CouponLookup(get()) }
    factory { PreferenceFlagChecker(get()) }
    // The discount screen hands its navigation args through parametersOf.
    viewModel { (args: SelleVelArgs) -> SelleVelViewModel(args, get(), get(), get()) }

    // The enable-notifications prompt: its push discount comes from the same account discounts.
    factory { PushDiscountFinder(get()) }
    factory { GetOrInitAppStatsUseCase(get()) }
    factory { UpdateAppStatsUseCase(get(), get()) }
    // One flag for the whole session: the prompt was opened since the app started.
    single { FlagHolder() }
    factory { NotificationStatsHolder(get(), get()) }
    factory { AppStatsUpdaterHolder(get()) }
    // A single instance, so every class that injects it gets the same object.
    single { CheckoutPaymentFlowController() }
    factory { PushRegistrationHolder(get()) }
    factory { NotificationsChecker(get()) }
    factory { AppNotificationSettingsIntentFactory(get()) }
    factory { NavigatorBundle(get(), get(), get()) }
    // The args come from parametersOf at the call site, and the other seven arguments are resolved
    // by type in constructor order.
    viewModel { (args: EnableNotificationsArgs) ->
        EnableNotificationsViewModel(args, get(), get(), get(), get(), get(), get(), get())
    }
}
