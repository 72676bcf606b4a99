/*
 * Drives the Klarna method picker. A load intent clears any shown error and launches the loader
 * through safeLaunch, passing the loading flow; the error handler stores what it receives as the
 * error entity. Picking a method makes no state change: it pops the screen, returning the method's
 * id, title, description and logo as Klarna payment extra data. The loader reaches directly into
 * the public state, arguments and use case.
 */
package checkout.klarna

import app.coroutine.BaseViewModel
import app.di.modules2.CheckoutNavigator
import app.checkout.CheckoutSummaryUseCase
import app.klarna.KlarnaCategoriesScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.checkout.common.KlarnaCategoriesNavResult
import com.valvotra.modivoapp.feature.checkout.common.KlarnaCategoriesScreenArgs
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData
import app.common.safeLaunch

class KlarnaCategoriesViewModel(
    val args: KlarnaCategoriesScreenArgs,
    private val moduleNavigator: CheckoutNavigator,
    val setKlarnaPaymentMethodUseCase: CheckoutSummaryUseCase,
) : BaseViewModel() {

    val state: MutableStateFlow<KlarnaCategoriesScreenState> =
        MutableStateFlow(KlarnaCategoriesScreenState(methods = emptyList()))
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun handleIntent(intent: KlarnaCategoriesIntent) {
        when (intent) {
            KlarnaCategoriesIntent.LoadKlarnaCategories -> {
                // Clearing first keeps a retry from showing the previous error while it loads.
                state.value = state.value.copy(appErrorViewEntity = null)
                safeLaunch(
                    { KlarnaCategoriesLoader(this@KlarnaCategoriesViewModel).load() },
                    { error -> state.value = state.value.copy(appErrorViewEntity = error) },
                    loading,
                )
            }

            is OnMethodSelected -> {
                // Selection ends the screen here, and the chosen item is never written into state.
                moduleNavigator.popWithResult(
                    NavigationResult(
                        value = KlarnaCategoriesNavResult(
                            klarnaData = PaymentExtraData.KlarnaData(
                                methodId = intent.item.method.id,
                                title = intent.item.method.title,
                                description = intent.item.method.description,
                                logo = intent.item.method.logo,
                            ),
                        )
                    )
                )
            }
        }
    }
}
