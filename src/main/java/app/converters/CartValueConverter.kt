/*
 * Turns one API value object into a ValueWrapper that holds its raw value, as a Retrofit
 * Converter. The index fixed at construction decides which of 30 types the instance expects. Each
 * call casts its argument to that type, reads value and wraps it in a new ValueWrapper, so one
 * instance handles only one type. Indices 0 to 28 pick explicit cases, and any other index,
 * negative ones included, falls through to APILastName.
 */
package app.converters

import app.util.value.ValueWrapper
import retrofit2.Converter

import com.valvotra.api.model.APIAccountMenuPageSectionItemAction
import com.valvotra.api.model.APIAddressHash
import com.valvotra.api.model.APIAdvertiserId
import com.valvotra.api.model.APICartChecksum
import com.valvotra.api.model.APICartId
import com.valvotra.api.model.APICartItemId
import com.valvotra.api.model.APICartQuantity
import com.valvotra.api.model.APICheckoutChecksum
import com.valvotra.api.model.APICouponCode
import com.valvotra.api.model.APICurrency
import com.valvotra.api.model.APIDeliveryMethodCode
import com.valvotra.api.model.APIDeliveryMethodId
import com.valvotra.api.model.APIEmail
import com.valvotra.api.model.APIFirstName
import com.valvotra.api.model.APIGiftCardNumber
import com.valvotra.api.model.APISubscriptionGiftCardNumber
import com.valvotra.api.model.APIGiftCardPin
import com.valvotra.api.model.APISubscriptionGiftCardPin
import com.valvotra.api.model.APILastName
import com.valvotra.api.model.APILocale
import com.valvotra.api.model.APIMarketCode
import com.valvotra.api.model.APIOrderHash
import com.valvotra.api.model.APIPaymentMethodCode
import com.valvotra.api.model.APIPaymentToken
import com.valvotra.api.model.APIPoints
import com.valvotra.api.model.APIPostcode
import com.valvotra.api.model.APIPromotionId
import com.valvotra.api.model.APIUrl
import com.valvotra.api.model.APIUserAddressId
import com.valvotra.api.model.APIUserId

// The index selects which API value type this instance unwraps.
class CartValueConverter(wrapper: ValueWrapper<*>, val index: Int) : Converter<Any?, Any?> {
    /**
     * The when runs on every call, but index is a val, so an instance always takes the same
     * branch. An argument of another type throws ClassCastException. A null argument also throws,
     * because every cast targets a non-null type. Nothing is caught here, so the failure reaches
     * whoever invoked the converter.
     */
    override fun convert(o: Any?): Any? = when (index) {
        // Example: an instance built with index 0 that is given an APIAdvertiserId returns
        // ValueWrapper(thatId.value). The same instance given an APICartId throws.
        0 -> ValueWrapper((o as APIAdvertiserId).value)
        1 -> ValueWrapper((o as APICartId).value)
        2 -> ValueWrapper((o as APIUserId).value)
        3 -> ValueWrapper((o as APICartQuantity).value)
        4 -> ValueWrapper((o as APICouponCode).value)
        5 -> ValueWrapper((o as APICartItemId).value)
        6 -> ValueWrapper((o as APICheckoutChecksum).value)
        7 -> ValueWrapper((o as APIAccountMenuPageSectionItemAction).value)
        8 -> ValueWrapper((o as APIDeliveryMethodId).value)
        9 -> ValueWrapper((o as APICartChecksum).value)
        10 -> ValueWrapper((o as APIGiftCardNumber).value)
        11 -> ValueWrapper((o as APIPaymentMethodCode).value)
        12 -> ValueWrapper((o as APIDeliveryMethodCode).value)
        13 -> ValueWrapper((o as APIUserAddressId).value)
        14 -> ValueWrapper((o as APIGiftCardPin).value)
        15 -> ValueWrapper((o as APIOrderHash).value)
        16 -> ValueWrapper((o as APIPaymentToken).value)
        17 -> ValueWrapper((o as APIPostcode).value)
        18 -> ValueWrapper((o as APIPoints).value)
        19 -> ValueWrapper((o as APIMarketCode).value)
        // APISubscriptionGiftCardNumber and APISubscriptionGiftCardPin are distinct types from
        // APIGiftCardNumber and APIGiftCardPin at 10 and 14, so an instance for one never accepts
        // the other.
        20 -> ValueWrapper((o as APISubscriptionGiftCardNumber).value)
        21 -> ValueWrapper((o as APISubscriptionGiftCardPin).value)
        // Cases 22 to 28 follow the same cast, read and wrap pattern, so adding a type means
        // taking the next free index before the else branch.
        22 -> ValueWrapper((o as APIPromotionId).value)
        23 -> ValueWrapper((o as APIUrl).value)
        24 -> ValueWrapper((o as APIAddressHash).value)
        25 -> ValueWrapper((o as APICurrency).value)
        26 -> ValueWrapper((o as APILocale).value)
        27 -> ValueWrapper((o as APIEmail).value)
        // 28 is the last explicit case, so with index 29, 100 or -1 the else branch casts to
        // APILastName.
        28 -> ValueWrapper((o as APIFirstName).value)
        else -> ValueWrapper((o as APILastName).value)
    }
}
