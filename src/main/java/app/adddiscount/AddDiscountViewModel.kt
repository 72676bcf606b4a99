/*
 * Runs the add-discount form. Typing resets the input, and submitting checks the code locally
 * before sending it through fetchCart. A result either pops back with the returned cart or shows
 * the server's message and promo rules. State lives in three flows: stateFlow for the form,
 * isSubmitting handed to launchWithLoading as its loading state, and error for failures reaching
 * onError. The error flow stays set until a ClearErrorIntent arrives.
 */
package app.adddiscount

import app.cart7.CartFetcher
import app.coroutine.BaseViewModel
import app.discount.AddDiscountScreenState
import app.discount.PromoRules
import discount.DiscountEventTracker
import discount.DiscountNavigator
import inputstyle.PasswordInputStyle
import labels.toLabel
import cart.result.Success
import cart.result.FormFailure
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.AddDiscountNavResult
import com.valvotra.modivoapp.component.appnavigator.AddDiscountScreenArgs
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.flow.MutableStateFlow
import pl.jaltavik.eobuwieapp.R

internal class AddDiscountViewModel(
    private val args: AddDiscountScreenArgs,
    private val moduleNavigator: DiscountNavigator,
    private val addDiscountCodeUseCase: CartFetcher,
    private val discountAnalyticsHandler: DiscountEventTracker,
) : BaseViewModel() {

    /**
     * Every update copies the current value, so fields not named in a copy keep their previous
     * values.
     */
    val stateFlow = MutableStateFlow(
        AddDiscountScreenState(),
    )
    val isSubmitting = MutableStateFlow(false)
    val error = MutableStateFlow<Throwable?>(null)

    fun onIntent(intent: AddDiscountIntent) {
        when (intent) {
            ClearErrorIntent -> {
                error.value = null
            }

            SubmitIntent -> {
                validateAndSendCode()
            }

            is OnCodeChanged -> {
                // Editing drops the last submit's error and promo rules, so stale feedback is
                // never shown beside a different code.
                stateFlow.value = stateFlow.value.copy(
                    inputStyle = PasswordInputStyle.BASE,
                    currentCode = intent.code,
                    errorMessage = null,
                    promoRules = null,
                )
            }
        }
    }

    private fun validateAndSendCode() {
        val code = stateFlow.value.currentCode
        // A null or empty code never reaches the network. The input turns ERROR with the
        // empty-code message, and any earlier promo rules are cleared.
        if (code.isNullOrEmpty()) {
            stateFlow.value = stateFlow.value.copy(
                inputStyle = PasswordInputStyle.ERROR,
                errorMessage = Label.fromResource(R.string.add_discount_screen_empty_code_message_text),
                promoRules = null,
            )
            return
        }

        // The input stays DISABLED while the request runs. The Success and onError paths set it
        // back to BASE, and FormFailure sets it to ERROR.
        stateFlow.value = stateFlow.value.copy(
            inputStyle = PasswordInputStyle.DISABLED,
            errorMessage = null,
            promoRules = null,
        )
        launchWithLoading(
            block = {
                when (val result = addDiscountCodeUseCase.fetchCart(code)) {
                    is Success -> {
                        stateFlow.value = stateFlow.value.copy(
                            inputStyle = PasswordInputStyle.BASE,
                        )
                        discountAnalyticsHandler.trackDiscountApplied(
                            isSuccess = true,
                            code = code,
                            response = result,
                        )
                        // Navigation comes last, after the style reset and the success event, and
                        // hands the returned cartResponse back to the previous screen.
                        moduleNavigator.popWithResult(
                            NavigationResult(
                                AddDiscountNavResult(
                                    result.cartResponse,
                                ),
                            ),
                        )
                    }

                    is FormFailure -> {
                        discountAnalyticsHandler.trackDiscountApplied(
                            isSuccess = false,
                            code = code,
                            response = result,
                        )
                        // If rules ["A", "B"] come back, the content is "A\nB" under promoTitle.
                        // With no rules, promoRules stays null. A null message leaves errorMessage
                        // null.
                        stateFlow.value = stateFlow.value.copy(
                            inputStyle = PasswordInputStyle.ERROR,
                            errorMessage = result.message?.toLabel(),
                            promoRules = result
                                .takeIf { it.promoRules.isNotEmpty() }
                                ?.let { failure ->
                                    PromoRules(
                                        title = failure.promoTitle,
                                        content = failure.promoRules.joinToString(
                                            separator = "\n",
                                            transform = { rule -> rule.toString() },
                                        ),
                                    )
                                },
                        )
                    }
                }
            },
            onError = { throwable ->
                stateFlow.value = stateFlow.value.copy(inputStyle = PasswordInputStyle.BASE)
                error.value = throwable
            },
            loadingState = isSubmitting,
        )
    }
}
