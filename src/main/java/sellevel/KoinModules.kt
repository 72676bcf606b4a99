package sellevel

import app.account3.AccountDiscountsLoader
import app.account3.PreferenceFlagChecker
import com.valvotra.modivoapp.component.appnavigator.SelleVelArgs
import discount3.CouponLookup
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val appModule: Module = module {
    // A new holder is built on each request, wrapping the resolved navigator.
    factory { NavigatorHolder(get()) }
    factory { AccountDiscountsLoader(get()) }
    factory { CouponLookup(get()) }
    factory { PreferenceFlagChecker(get()) }
    // The discount screen hands its navigation args through parametersOf.
    viewModel { (args: SelleVelArgs) -> SelleVelViewModel(args, get(), get(), get()) }
}
