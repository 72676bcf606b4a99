package discount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.adddiscount.AddDiscountViewModel
import app.args.argsDelegate
import app.navigation.Screen
import app.screen.AppScreen
import app.screen.ScreenGroup
import app.screen.style.ScreenStyle
import com.valvotra.modivoapp.component.appnavigator.AddDiscountScreenArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Screen opened from the account group under the route below; its arguments are read through the
 * delegate.
 */
class AddDiscountScreen : Screen(ScreenGroup.Account) {

    override val route: String = "promo_code"

    private val args: AddDiscountScreenArgs by argsDelegate()

    companion object

    @Composable
    override fun Content() {
        // The view model is created with this screen as its parameter, so it can read the screen's
        // arguments and navigate.
        val viewModel: AddDiscountViewModel = koinViewModel { parametersOf(this@AddDiscountScreen) }
        val screenState by viewModel.state.collectAsState()
        val isSubmitting by viewModel.isSubmitting.collectAsState()
        // The error flow is collected but not passed on; the form shows the error held in the
        // screen state instead.
        val error by viewModel.errorMessage.collectAsState()

        AppScreen(
            ScreenStyle(true),
            content = {
                DiscountScreen(
                    screenState = screenState,
                    isSubmitting = isSubmitting,
                    onBackPressed = proxy.navigator::back,
                    callback = viewModel::callback,
                )
            },
        )
    }

}
