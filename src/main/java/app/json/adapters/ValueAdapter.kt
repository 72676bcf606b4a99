/*
 * Converts between JSON scalars and thirty single-value wrapper types, choosing the type from the
 * integer kind fixed at construction. fromJson reads a string, or an int for kinds 19 and 27, and
 * wraps it. toJson casts the value to the same wrapper and writes its value field. The when
 * branches in both methods and the order of wrapperTypes in the companion object must agree: the
 * kind that reads a type is that type's index in the list. Any kind outside 0 to 28 falls to the
 * last branch and so behaves like kind 29.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.ui.util.readNonNullString
import com.valvotra.api.model.APIFootwearSize
import com.valvotra.api.model.APIGiftCardNumber
import com.valvotra.api.model.APISubscriptionGiftCardNumber
import com.valvotra.api.model.APIGiftCardPin
import com.valvotra.api.model.APISubscriptionGiftCardPin
import com.valvotra.api.model.APIInStoreId
import com.valvotra.api.model.APIKeyboardLayout
import com.valvotra.api.model.APILastName
import com.valvotra.api.model.APILocale
import com.valvotra.api.model.APILoyaltyCardNumber
import com.valvotra.api.model.APIMarketCode
import com.valvotra.api.model.APIMerchantId
import com.valvotra.api.model.APIOrderHash
import com.valvotra.api.model.APIOrderNumber
import com.valvotra.api.model.APIPageCategory
import com.valvotra.api.model.APIPassword
import com.valvotra.api.model.APIPaymentMethodCode
import com.valvotra.api.model.APIPaymentToken
import com.valvotra.api.model.APIPhoneNumber
import com.valvotra.api.model.APIPoints
import com.valvotra.api.model.APIPostcode
import com.valvotra.api.model.APIProductBrandName
import com.valvotra.api.model.APIProductId
import com.valvotra.api.model.APIProductInternationalSize
import com.valvotra.api.model.APIProductModelName
import com.valvotra.api.model.APIProductName
import com.valvotra.api.model.APIProductOfferId
import com.valvotra.api.model.APIProductQuantity
import com.valvotra.api.model.APIProductSearchQuery
import com.valvotra.api.model.APIProductSize

/**
 * The same kind must be used to read and to write. toJson casts to the type that fromJson
 * builds for that kind. Registered wrapped in nullSafe(), which handles JSON null around it.
 */
class ValueAdapter(val kind: Int) : JsonAdapter<Any>() {
    /**
     * Picks the wrapper from kind alone, and only the read call in the chosen branch consumes the
     * reader's current token. For example, with kind 11 and the JSON string "m1" the result is
     * APIMerchantId("m1"). The static return type is Any, so callers must cast to the type at
     * index kind of wrapperTypes.
     */
    override fun fromJson(reader: JsonReader): Any =
        when (kind) {
            0 -> APIFootwearSize(reader.readNonNullString())
            1 -> APIGiftCardNumber(reader.readNonNullString())
            2 -> APISubscriptionGiftCardNumber(reader.readNonNullString())
            3 -> APIGiftCardPin(reader.readNonNullString())
            4 -> APISubscriptionGiftCardPin(reader.readNonNullString())
            5 -> APIInStoreId(reader.readNonNullString())
            6 -> APIKeyboardLayout(reader.readNonNullString())
            7 -> APILastName(reader.readNonNullString())
            8 -> APILocale(reader.readNonNullString())
            9 -> APILoyaltyCardNumber(reader.readNonNullString())
            10 -> APIMarketCode(reader.readNonNullString())
            11 -> APIMerchantId(reader.readNonNullString())
            12 -> APIOrderHash(reader.readNonNullString())
            13 -> APIOrderNumber(reader.readNonNullString())
            14 -> APIPageCategory(reader.readNonNullString())
            15 -> APIPassword(reader.readNonNullString())
            16 -> APIPaymentMethodCode(reader.readNonNullString())
            17 -> APIPaymentToken(reader.readNonNullString())
            18 -> APIPhoneNumber(reader.readNonNullString())
            // Kinds 19 and 27 read with Moshi's nextInt instead of a string. A JSON number that is
            // not whole or does not fit in an Int, such as 2.5 or 3000000000, makes nextInt throw
            // rather than produce a wrapper.
            19 -> APIPoints(reader.nextInt())
            20 -> APIPostcode(reader.readNonNullString())
            21 -> APIProductBrandName(reader.readNonNullString())
            22 -> APIProductId(reader.readNonNullString())
            23 -> APIProductInternationalSize(reader.readNonNullString())
            24 -> APIProductModelName(reader.readNonNullString())
            25 -> APIProductName(reader.readNonNullString())
            26 -> APIProductOfferId(reader.readNonNullString())
            // Like kind 19, this branch reads an int, so a JSON string such as "abc" fails here
            // even though the string kinds would accept it.
            27 -> APIProductQuantity(reader.nextInt())
            28 -> APIProductSearchQuery(reader.readNonNullString())
            else -> APIProductSize(reader.readNonNullString())
        }

    /**
     * The value must be an instance of the type mapped to kind, or the cast throws
     * ClassCastException. Null values never arrive here, because nullSafe() writes them itself
     * with nullValue.
     */
    override fun toJson(writer: JsonWriter, value: Any?) {
        // Mirrors fromJson branch by branch: each kind casts to the same wrapper it builds there,
        // so changing a branch in one method needs the same change in the other. Writing
        // APIMerchantId("m1") with kind 11 writes its value m1; with kind 12 the cast to
        // APIOrderHash fails.
        when (kind) {
            0 -> writer.value((value as APIFootwearSize).value)
            1 -> writer.value((value as APIGiftCardNumber).value)
            2 -> writer.value((value as APISubscriptionGiftCardNumber).value)
            3 -> writer.value((value as APIGiftCardPin).value)
            4 -> writer.value((value as APISubscriptionGiftCardPin).value)
            5 -> writer.value((value as APIInStoreId).value)
            6 -> writer.value((value as APIKeyboardLayout).value)
            7 -> writer.value((value as APILastName).value)
            8 -> writer.value((value as APILocale).value)
            9 -> writer.value((value as APILoyaltyCardNumber).value)
            10 -> writer.value((value as APIMarketCode).value)
            11 -> writer.value((value as APIMerchantId).value)
            12 -> writer.value((value as APIOrderHash).value)
            13 -> writer.value((value as APIOrderNumber).value)
            14 -> writer.value((value as APIPageCategory).value)
            15 -> writer.value((value as APIPassword).value)
            16 -> writer.value((value as APIPaymentMethodCode).value)
            17 -> writer.value((value as APIPaymentToken).value)
            18 -> writer.value((value as APIPhoneNumber).value)
            19 -> writer.value((value as APIPoints).value)
            20 -> writer.value((value as APIPostcode).value)
            21 -> writer.value((value as APIProductBrandName).value)
            22 -> writer.value((value as APIProductId).value)
            23 -> writer.value((value as APIProductInternationalSize).value)
            24 -> writer.value((value as APIProductModelName).value)
            25 -> writer.value((value as APIProductName).value)
            26 -> writer.value((value as APIProductOfferId).value)
            27 -> writer.value((value as APIProductQuantity).value)
            28 -> writer.value((value as APIProductSearchQuery).value)
            else -> writer.value((value as APIProductSize).value)
        }
    }

    /**
     * Adding a wrapper type needs three matching edits at the same position: a branch in fromJson,
     * a branch in toJson and an entry in this list. To append a type after APIProductSize, first
     * give APIProductSize an explicit 29 branch, since otherwise the else branches still catch the
     * new kind. Inserting a type in the middle shifts every later kind up by one.
     */
    companion object {
        /**
         * The wrapper types in kind order: the type at index i is kind i. The program's Moshi
         * (ApplicationModule) registers each of them with its kind.
         */
        val wrapperTypes: List<Class<*>> =
            listOf(
                APIFootwearSize::class.java,
                APIGiftCardNumber::class.java,
                APISubscriptionGiftCardNumber::class.java,
                APIGiftCardPin::class.java,
                APISubscriptionGiftCardPin::class.java,
                APIInStoreId::class.java,
                APIKeyboardLayout::class.java,
                APILastName::class.java,
                APILocale::class.java,
                APILoyaltyCardNumber::class.java,
                APIMarketCode::class.java,
                APIMerchantId::class.java,
                APIOrderHash::class.java,
                APIOrderNumber::class.java,
                APIPageCategory::class.java,
                APIPassword::class.java,
                APIPaymentMethodCode::class.java,
                APIPaymentToken::class.java,
                APIPhoneNumber::class.java,
                APIPoints::class.java,
                APIPostcode::class.java,
                APIProductBrandName::class.java,
                APIProductId::class.java,
                APIProductInternationalSize::class.java,
                APIProductModelName::class.java,
                APIProductName::class.java,
                APIProductOfferId::class.java,
                APIProductQuantity::class.java,
                APIProductSearchQuery::class.java,
                APIProductSize::class.java,
            )
    }
}
