/*
 * Shows the add-discount screen. It builds an AddDiscountViewModel through Koin with the screen's
 * navigation arguments, and collects the view model's state and submitting flag as Compose state.
 * Those values feed DiscountScreen, which sends user actions back through onIntent. The back
 * button finishes the screen.
 */
package discount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.adddiscount.AddDiscountViewModel
import app.navigation.args.argsDelegate
import app.navigation.Screen
import app.layout.ScreenContainer as AppScreen
import app.style.ContainerStyle as ScreenStyle
import com.valvotra.modivoapp.component.appnavigator.AddDiscountScreenArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class AddDiscountScreen : Screen() {

    /**
     * The key navigation uses to identify this screen.
     */
    override val route: String = "promo_code"

    private val args: AddDiscountScreenArgs by argsDelegate()

    companion object

    @Composable
    override fun Content() {
        // The view model is created with the screen's arguments as its parameter, so it can read
        // them and navigate.
        val viewModel: AddDiscountViewModel = koinViewModel { parametersOf(args) }
        // collectAsState recomposes Content whenever the view model's flow emits a new screen
        // state.
        val screenState by viewModel.stateFlow.collectAsState()
        val isSubmitting by viewModel.isSubmitting.collectAsState()
        val error by viewModel.error.collectAsState()

        AppScreen(
            ScreenStyle(true),
            content = {
                DiscountScreen(
                    screenState = screenState,
                    isSubmitting = isSubmitting,
                    onBackPressed = ::finish,
                    callback = viewModel::onIntent,
                )
            },
        )
    }

}
