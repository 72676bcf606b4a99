/*
 * Builds the sponsored offer details screen from a Koin view model created with this screen's
 * arguments. It collects the view model's state and loading flows and sends LoadIntent to start
 * loading. It then renders an error view whose retry sends LoadIntent again, wrapped around the
 * advertiser details and loader. Link taps go back to the view model as OnServiceLinkClicked
 * intents.
 */
package app.telmevel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.lifecycle.collectIntent
import app.navigation.Screen
import app.navigation.args.screenArgs
import app.product.AddressSource
import com.valvotra.modivoapp.feature.ads.telmeVel.TelmeVelArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.scaffold.ScreenScaffold
import ui.scaffold.SystemBarsConfig

class TelmeVelScreen : Screen() {
    private val args by screenArgs<TelmeVelArgs>()

    override val route: String = "sponsored_offer_details"

    init {
        AddressSource.Account
    }

    @Composable
    override fun Content() {
        // The args are passed as Koin parameters, so the view model's constructor receives this
        // screen's TelmeVelArgs.
        val telmeVelViewModel = koinViewModel<TelmeVelViewModel> { parametersOf(args) }

        val state by telmeVelViewModel.state.collectAsState()
        val isLoading by telmeVelViewModel.isLoading.collectAsState()

        telmeVelViewModel.collectIntent { viewModel -> viewModel.onIntent(LoadIntent) }

        ScreenScaffold(SystemBarsConfig(true)) {
            AppError(
                appErrorViewEntity = state.appErrorViewEntity,
                onRetryAction = {
                    telmeVelViewModel.onIntent(LoadIntent)
                }
            ) {
                // Details stay null until a load succeeds, and the safe call skips the conversion
                // in that case.
                TelmeVelContent(
                    details = state.advertiserDetails?.toPresentationModel(),
                    showLoader = isLoading,
                    onServiceLinkClick = { link ->
                        telmeVelViewModel.onIntent(OnServiceLinkClicked(link))
                    }
                )
            }
        }
    }
}
