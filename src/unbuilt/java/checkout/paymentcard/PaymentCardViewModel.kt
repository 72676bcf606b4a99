/*
 * A ViewModel taking screen args, a context wrapper, a checkout navigator and a card repository,
 * and keeping two private state flows: a loading flag that starts false and an error that starts
 * null.
 */
package checkout.paymentcard

import androidx.lifecycle.ViewModel
import appcontext.AppContextWrapper
import app.di.modules2.CheckoutNavigator
import com.valvotra.modivoapp.feature.checkout.common.PaymentCardScreenArgs
import kotlinx.coroutines.flow.MutableStateFlow

internal class PaymentCardViewModel(
    private val args: PaymentCardScreenArgs,
    private val appContextWrapper: AppContextWrapper,
    private val moduleNavigator: CheckoutNavigator,
    private val fingerprintProvider: PaymentCardRepository,
): ViewModel() {

    private val loadingState = MutableStateFlow(false)
    private val errorState = MutableStateFlow<Throwable?>(null)

}
