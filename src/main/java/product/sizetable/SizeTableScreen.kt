/*
 * Shows the product measurements screen for the "size_table" route. Content gets a view model from
 * Koin, passing the screen's args as its parameter, collects that view model's state and renders
 * it inside a scaffold. A back press finishes the screen.
 */
package product.sizetable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.navigation.Screen
import app.navigation.args.argsDelegate
import com.valvotra.modivoapp.feature.product.dalvoDor.DalvoDorScreenArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import dalvoDor.DalvoDorViewModel
import ui.scaffold.ScreenScaffold
import ui.scaffold.SystemBarsConfig

class SizeTableScreen() : Screen() {

    override val route = "size_table"
    var args: DalvoDorScreenArgs by argsDelegate<DalvoDorScreenArgs>()

    @Composable
    override fun Content() {
        val viewModel: DalvoDorViewModel = koinViewModel(parameters = { parametersOf(args) })
        val state = viewModel.state.collectAsState()
        ScreenScaffold(SystemBarsConfig(true)) {
            ProductMeasurementsScreen(state.value, onBackPressed = ::finish)
        }
    }

    companion object
}
