/*
 * Hosts the checkout flow as a navigable screen. It reads its navigation arguments, builds a
 * CheckoutViewModel from them, and collects the view model's state, error and loading flows. It
 * then passes those values and the view model's intent callback to a bottom-sheet composable.
 */
package screens2

import account.NavigationFinisher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import arguments.NavArgsDelegates
import app.analytics4.ComposeHelper
import app.checkout.flow.CheckoutViewModel
import com.valvotra.modivoapp.component.appnavigator.CheckoutScreenArgs
import com.valvotra.modivoapp.feature.checkout.checkout.CheckoutScreenContents
import app.navigation.Screen
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import snackbar.SnackbarState
import tabs.Tab

class CheckoutScreen : Screen() {

    private val tab: Tab = Tab.Account

    override val route: String = "checkout"

    private val args: CheckoutScreenArgs by NavArgsDelegates.navArgs(this)

    @Composable
    override fun Content() {
        // The args are passed as a Koin parameter, so the view model is created with this screen's
        // navigation arguments.
        val vm = koinViewModel<CheckoutViewModel> { parametersOf(args) }

        // Registers dispatcher index 0, which turns a CheckoutStep callback into analytics plus
        // GoBack for the cart step.
        ComposeHelper.register(vm) { dispatch -> EventDispatcher(0, dispatch) }

        val storeState = vm.state.collectAsState()
        val errorState: SnackbarState? = vm
            .errorEvent
            .collectAsState()
            .value

        val loading = vm.loading.collectAsState().value

        // Because the NavigationFinisher is remembered with this screen as its key, recomposition
        // reuses one instance.
        CheckoutScreenContents.bottomSheet(
            state = storeState.value,
            loading = loading,
            errorState = errorState,
            dispatchEvent = vm::onIntent,
            navigationFinisher = remember(this) { NavigationFinisher(this) }
        )
    }

    companion object {
        val argsFactory = ::CheckoutScreenArgs
    }
}
