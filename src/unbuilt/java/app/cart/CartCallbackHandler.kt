/*
 * Routes one callback value to CartViewModel, and the constructor's mode decides how that value is
 * read and reported. Mode 0 unpacks a NavigationResult and turns an invalid checkout or a saved
 * address into an intent. Mode 5 ignores the value and only clears pendingOperation. Every other
 * mode casts the value to Throwable and reports it in its own way, through showError,
 * handleFailure, or a login prompt or snackbar. The casts are unchecked, so each mode must receive
 * the matching type or invoke throws ClassCastException.
 */
package app.cart

import app.cart3.CartErrorHandled
import app.cart3.CartViewModel
import app.errormapping.toAppError
import app.errors.UnauthorizedError
import app.errors2.ApiFailureException
import app.snackbarmapping.toSnackbarMessage
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.CheckoutNavResult
import com.valvotra.modivoapp.component.appnavigator.CheckoutNewAddressNavResult
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import kotlinx.coroutines.flow.update

// Serves several cart callbacks; mode selects which one this instance handles.
internal class CartCallbackHandler(private val viewModel: CartViewModel, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val navResult = value as NavigationResult
                (navResult.value as? CheckoutNavResult)?.let {
                    when (it) {
                        is CheckoutNavResult.InvalidCheckout -> viewModel.handleIntent(InvalidCheckoutAction(it))
                    }
                }
                (navResult.value as? CheckoutNewAddressNavResult)?.let {
                    if (it.addressSaved) viewModel.handleIntent(OnAddressUpdated(it))
                }
            }
            1, 2, 6 -> viewModel.showError((value as Throwable).toAppError())
            3 -> {
                val error = value as Throwable
                val appError = if (error is ApiFailureException) {
                    // The error details are stored in screen state before showError runs, and the
                    // wrapped originalError is mapped instead of the ApiFailureException wrapper.
                    viewModel.screenState.value = viewModel.screenState.value.copy(errorDetails = error.errorDetails)
                    error.originalError.toAppError()
                } else {
                    error.toAppError()
                }
                viewModel.showError(appError)
            }
            4 -> viewModel.handleFailure(false, value as Throwable)
            5 -> viewModel.screenState.update { it.copy(pendingOperation = null) }
            7 -> {
                val error = value as Throwable
                // Progress stops before the error is shown, and CartErrorHandled is posted on
                // events only after showError has been called.
                viewModel.progress.stop()
                viewModel.showError(error.toAppError())
                viewModel.events.post(CartErrorHandled)
            }
            else -> {
                val appError = (value as Throwable).toAppError()
                // An UnauthorizedError opens the login-or-register chooser, with Cart as both
                // post-login destinations; any other error becomes a snackbar message with no
                // extra argument.
                if (appError is UnauthorizedError) {
                    viewModel.navigation.appNavigator.openLoginOrRegisterChooser(
                        LoginOrRegisterChooserArgs(PostLoginDestination.Cart, PostLoginDestination.Cart)
                    )
                } else {
                    viewModel.snackbarEvent.value = toSnackbarMessage(appError, null)
                }
            }
        }
    }
}
