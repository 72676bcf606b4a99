/*
 * Turns a payment result into the payment-method payload sent when an order is created. Google
 * Pay, BLIK and Klarna results become an OtherSelection with a payment token; card results become
 * a PayuCard with token and fingerprint. Any other result, or a missing token, yields null. Google
 * Pay needs googlePayService to extract the token from the raw payment data.
 */
package checkout.action

import com.valvotra.modivoapp.feature.checkout.summary.model.CardPaymentResult

import app.checkout.repository.CheckoutDiscountRepository
import app.payment2.BlikPaymentResult
import app.payment2.GooglePayPaymentResult
import app.payment2.KlarnaPaymentResult
import app.ui.apperror.CartUiUtils
import checkout2.OtherPaymentAdditionalData
import checkout2.OtherSelection
import checkout2.PayUCardAdditionalData
import checkout2.PayuCard
import checkout2.PaymentToken
import io.sentry.config.SharedUtils

class PaymentMethodMapper(private val googlePayService: CheckoutDiscountRepository) {

    /**
     * Returns null for unmapped result types, and createOrder passes that null on unchanged.
     */
    fun toPaymentMethod(result: CartUiUtils): SharedUtils? {
        return when (result) {
            is GooglePayPaymentResult -> {
                // Null when Google Pay returned no payment data or no token could be extracted;
                // both steps must succeed to build the selection.
                result.paymentData?.let { payment ->
                    val extractedToken = googlePayService.extractPaymentToken(payment)
                    extractedToken?.let { token ->
                        OtherSelection(
                            paymentMethodOtherRequest = OtherPaymentAdditionalData(
                                paymentToken = PaymentToken(token.googlePayToken)
                            )
                        )
                    }
                }
            }

            is BlikPaymentResult -> {
                // The BLIK token is used directly, with no extraction step.
                OtherSelection(
                    paymentMethodOtherRequest = OtherPaymentAdditionalData(
                        paymentToken = PaymentToken(result.token)
                    )
                )
            }

            is CardPaymentResult -> {
                // Only card results carry a fingerprint alongside the token.
                PayuCard(
                    payuCardAdditionalData = PayUCardAdditionalData(
                        paymentToken = PaymentToken(result.cardData.token),
                        fingerprint = result.cardData.fingerprint
                    )
                )
            }

            is KlarnaPaymentResult -> result.token?.let {
                // Built only when Klarna returned a token; otherwise this branch yields null.
                OtherSelection(
                    paymentMethodOtherRequest =OtherPaymentAdditionalData(
                        paymentToken = PaymentToken(it)
                    )
                )
            }

            else -> null
        }
    }
}
