package apimapping

import checkout2.FormFailureType
import checkout2.PaymentMethodCode
import com.valvotra.api.model.APICheckoutAddressType
import com.valvotra.api.model.APIPaymentMethodCode

fun FormFailureType.toApiAddressType(): APICheckoutAddressType = when (this) {
    FormFailureType.SHIPPING -> APICheckoutAddressType.SHIPPING
    FormFailureType.BILLING -> APICheckoutAddressType.BILLING
    FormFailureType.BOTH -> APICheckoutAddressType.BOTH
}

/** The API sends and takes a payment method code as the constant's name. */
fun PaymentMethodCode.toApiPaymentMethodCode(): APIPaymentMethodCode = APIPaymentMethodCode(name)

@JvmName("toApiPaymentMethodCodeOrNull")
fun PaymentMethodCode?.toApiPaymentMethodCode(): APIPaymentMethodCode? = this?.let { APIPaymentMethodCode(it.name) }

/** A code this app does not name maps to null. */
fun APIPaymentMethodCode.toPaymentMethodCode(): PaymentMethodCode? = PaymentMethodCode.entries.find { it.name == value }
