/*
 * Shows a web-based payment step and reports its outcome through the app navigator. The screen is
 * built with WebViewPaymentArgs attached, and screenArgs reads them back. Content gets the
 * navigator from Koin's global context and an HttpAuthViewModel, collects that view model's UI
 * state, and passes these with a result callback to WebViewPaymentContent inside a scaffold.
 * sendResult copies the checkout, payment method and order data from the args into the result.
 */
package app.checkout.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import parcel.AppNavigator
import app.navigation.Screen
import app.strings.string
import app.webview.auth.HttpAuthViewModel
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.checkout.common.WebViewPaymentArgs
import com.valvotra.modivoapp.feature.checkout.common.WebViewPaymentNavResult
import app.navigation.args.screenArgs
import app.navigation.args.withArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import ui.scaffold.ScreenScaffold
import ui.scaffold.SystemBarsConfig

class WebViewPaymentScreen : Screen() {
    companion object {
        /**
         * Attaching args through withArgs is what lets the screenArgs delegate read them later.
         */
        fun newInstance(args: WebViewPaymentArgs): WebViewPaymentScreen = WebViewPaymentScreen().withArgs(args)
    }

    val args: WebViewPaymentArgs by screenArgs()

    private val title: String by lazy { "webview_payment_title".string }

    /**
     * The route is the localized title string, resolved on first use and then reused.
     */
    override val route: String get() = title

    @Composable
    override fun Content() {
        val navigator = GlobalContext.get().get<AppNavigator>()
        val httpAuthViewModel = koinViewModel<HttpAuthViewModel>()
        val httpAuthState = httpAuthViewModel.uiState.collectAsState()

        ScreenScaffold(SystemBarsConfig(false)) {
            WebViewPaymentContent(
                args = args,
                httpAuthState = httpAuthState,
                httpAuthViewModel = httpAuthViewModel,
                onResult = { isSessionMissing -> sendResult(navigator, isSessionMissing) }
            )
        }
    }

    fun sendResult(
        navigator: AppNavigator,
        isSessionMissing: Boolean
    ) {
        // Success is the inverse of the flag: isSessionMissing true gives isSuccessful false.
        navigator.setResult(
            NavigationResult(
                WebViewPaymentNavResult(
                    checkoutResponse = args.checkoutResponse,
                    paymentMethodCode = args.paymentMethodCode,
                    newOrderResponse = args.newOrderResponse,
                    isSuccessful = !isSessionMissing
                )
            )
        )
    }
}
