package app.wiring

import app.ads.AdvertiserDetailsLoader
import app.ads2.AdsNetworkHolder
import app.navigation3.BravoLorModel
import app.telmevel.TelmeVelViewModel
import com.valvotra.modivoapp.component.appnavigator.BravoLorScreenArgs
import com.valvotra.modivoapp.feature.ads.telmeVel.TelmeVelArgs
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

val module: Module = org.koin.dsl.module {
    // A new navigator is created on every request; both constructor dependencies are resolved from
    // the container.
    factory { ActivityAppNavigator(get(), get()) }
    single { AdvertiserDetailsLoader(get()) }
    single { AdsNetworkHolder(get()) }
    // The offer screen hands its navigation args through parametersOf.
    viewModel { (args: TelmeVelArgs) -> TelmeVelViewModel(args, get(), get()) }
    // The privacy preferences screen hands its args the same way.
    viewModel { (args: BravoLorScreenArgs) -> BravoLorModel(args, get(), get()) }
}
