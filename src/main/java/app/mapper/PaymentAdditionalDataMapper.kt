/*
 * Converts checkout payment data into the API model. Each domain variant becomes the matching API
 * wrapper, with its payment method type set and its token rewrapped as APIPaymentToken.
 */
package app.mapper

import checkout2.Other
import checkout2.PayuCard
import com.valvotra.api.model.APIOtherPaymentAdditionalData
import com.valvotra.api.model.APIPayUCardAdditionalData
import com.valvotra.api.model.APIPaymentAdditionalData
import com.valvotra.api.model.APIPaymentMethodType
import com.valvotra.api.model.APIPaymentToken
import checkout2.PaymentAdditionalData

fun PaymentAdditionalData.toPaymentAdditionalData(): APIPaymentAdditionalData {
    // Used as an expression with no else branch, so this compiles only while the two branches
    // cover every PaymentAdditionalData case.
    return when (this) {
        is PayuCard ->
            APIPaymentAdditionalData.PayuCard(
                value.let {
                    // Only the PayU card variant carries fingerPrint, and its type is fixed to
                    // PAYU_CARD to match the PayuCard wrapper.
                    APIPayUCardAdditionalData(
                        paymentMethodType = APIPaymentMethodType.PAYU_CARD,
                        paymentToken = APIPaymentToken(it.paymentToken.value),
                        fingerPrint = it.fingerPrint
                    )
                }
            )

        is Other ->
            APIPaymentAdditionalData.Other(
                value.let {
                    // The Other variant sends only the token, tagged with type OTHER.
                    APIOtherPaymentAdditionalData(
                        paymentMethodType = APIPaymentMethodType.OTHER,
                        paymentToken = APIPaymentToken(it.paymentToken.value)
                    )
                }
            )
    }
}
