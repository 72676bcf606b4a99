package app.checkout.klarna

import androidx.lifecycle.ViewModel
import app.klarna3.KlarnaPaymentScreenState
import app.navigation.ScreenNavigator
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentNavResult
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentScreenArgs
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.flow.MutableStateFlow
import pl.jaltavik.eobuwieapp.R

/**
 * Drives the Klarna payment screen; errors are reported back to the previous module.
 */
class KlarnaPaymentViewModel(
    private val args: KlarnaPaymentScreenArgs,
    private val moduleNavigator: ScreenNavigator,
) : ViewModel() {

    /**
     * Seeded from the screen args, so state exists before any SDK callback.
     */
    val state = MutableStateFlow(
        KlarnaPaymentScreenState(
            showApplyButton = true,
            klarnaMethodId = args.klarnaMethodId,
            clientToken = args.clientToken,
            redirectUrl = args.redirectUrl,
            loadArgs = args.loadArgs,
        ),
    )

    /** The back stack entry the screen was opened on. */
    private val entry = moduleNavigator.getNavController().currentBackStackEntry

    /**
     * What the payment view reports (app.klarna2's screen; its callback adapter reports only load
     * errors): an error ends in the general error, unless the screen was left meanwhile (Back while
     * the payment loads), when it is no longer the screen to pop.
     */
    fun onFinished(result: BaseElementMarker) {
        if (result is OnError && moduleNavigator.getNavController().currentBackStackEntry == entry) showGeneralError()
    }

    /** The screen's back action: leaves without a payment result. */
    fun back() {
        moduleNavigator.navigateBack()
    }

    /**
     * Returns to the previous module with no token, the original checkout response and a generic
     * label.
     */
    fun showGeneralError() {
        val errorMessage = Label.fromResource(R.string.klarna_payment_screen_general_error)
        // Navigation result replaces any on-screen error display here.
        moduleNavigator.popWithResult(
            NavigationResult(
                KlarnaPaymentNavResult(
                    null,
                    args.checkoutResponse,
                    errorMessage,
                ),
            ),
        )
    }
}
