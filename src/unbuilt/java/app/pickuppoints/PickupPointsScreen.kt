/*
 * Registers a navigation screen under the route "shipping_points" that builds a
 * PickupPointsViewModel from its arguments, collects the model's main, error and loading flows as
 * Compose state, and passes them, along with the model's sheet and detail state, to the
 * pickup-points UI. newInstance attaches the arguments that the args delegate reads once Content
 * runs.
 */
package app.pickuppoints

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.account.AccountMenuSectionType
import app.navigation.Screen
import app.pickup.support.PickupPointsViewModel
import com.valvotra.modivoapp.feature.checkout.common.PickupPointsScreenArgs
import app.navigation.args.screenArgs
import app.navigation.args.withArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import util.attachHandler

class PickupPointsScreen : Screen() {

    init {
        AccountMenuSectionType.Account
    }

    override val route: String = "shipping_points"

    private val args: PickupPointsScreenArgs by screenArgs()

    @Composable
    override fun Content() {
        // The screen arguments are passed to Koin as a parameter, so the view model is created
        // with the same args this screen was given through newInstance.
        val viewModel: PickupPointsViewModel = koinViewModel(parameters = { parametersOf(args) })
        attachHandler(viewModel) { }
        // Each collectAsState makes Content recompose whenever the matching flow emits, so the UI
        // always receives the latest state, error and loading values.
        val state by viewModel.mainState.collectAsState()
        val error by viewModel.errorFlow.collectAsState()
        val loading by viewModel.loadingFlow.collectAsState()
        val sheetState = viewModel.sheetState
        val detailState = viewModel.detailState
        // This call takes named state arguments, so it resolves to the composable function of the
        // same name rather than to this class's no-argument constructor.
        PickupPointsScreen(
            state = state,
            loading = loading,
            error = error,
            sheetState = sheetState,
            detailState = detailState,
            onIntent = viewModel::handleIntent,
            onDismiss = { viewModel.resetDetailAndSheet() },
        )
    }

    companion object {
        /**
         * withArgs attaches the arguments before the screen is shown, which the screenArgs
         * delegate behind args relies on.
         */
        fun newInstance(args: PickupPointsScreenArgs): PickupPointsScreen = PickupPointsScreen().withArgs(args)
    }
}
