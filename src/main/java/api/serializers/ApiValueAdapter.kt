/*
 * Maps single JSON scalars to typed value wrappers and back, with one adapter instance per target
 * type chosen by kind. fromJson reads exactly one value from the reader and wraps it, and toJson
 * casts the given object to the type for the same kind and writes its inner value. The companion
 * list fixes the order of the wrapper classes, so a class's position there decides which kind its
 * adapter gets. The adapter holds no state besides kind, so one instance can serve any number of
 * reads and writes.
 */
package api.serializers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.ui.util.readNonNullString
import com.valvotra.api.model.APIAccountExistenceStatus
import com.valvotra.api.model.APIAccountMenuPageSectionItemAction
import com.valvotra.api.model.APIAdClickUrl
import com.valvotra.api.model.APIAdViewUrl
import com.valvotra.api.model.APIAddressHash
import com.valvotra.api.model.APIAdvertiserId
import com.valvotra.api.model.APIAgreementId
import com.valvotra.api.model.APIAnalyticsLabel
import com.valvotra.api.model.APICartChecksum
import com.valvotra.api.model.APICartId
import com.valvotra.api.model.APICartItemId
import com.valvotra.api.model.APICartQuantity
import com.valvotra.api.model.APICategoryId
import com.valvotra.api.model.APICategoryName
import com.valvotra.api.model.APICheckoutChecksum
import com.valvotra.api.model.APICmsAnalyticsTag
import com.valvotra.api.model.APICmsCampaignId
import com.valvotra.api.model.APIColorHex
import com.valvotra.api.model.APICouponCode
import com.valvotra.api.model.APICurrency
import com.valvotra.api.model.APICustomerId
import com.valvotra.api.model.APIDeeplink
import com.valvotra.api.model.APIDeliveryMethodCode
import com.valvotra.api.model.APIDeliveryMethodId
import com.valvotra.api.model.APIDisplaySize
import com.valvotra.api.model.APIEmail
import com.valvotra.api.model.APIFashionLabel
import com.valvotra.api.model.APIFieldErrorExtraId
import com.valvotra.api.model.APIFirstName
import java.math.BigDecimal

/**
 * kind selects the wrapper type. Values 0 to 28 map as listed, and any other value means
 * APIFirstName. fromJson and toJson must keep the same numbering, so a new type needs a case
 * with the same number in both.
 */
class ApiValueAdapter(val kind: Int) : JsonAdapter<Any>() {
    /**
     * The reader must sit on the value itself, not on its field name. Most kinds read text through
     * readNonNullString, kind 1 reads a boolean, and kinds 12 and 21 read a number through
     * nextInt, so the JSON type received has to match the case for the kind.
     */
    override fun fromJson(reader: JsonReader): Any =
        when (kind) {
            // Kind 0 has no wrapper: the text becomes a BigDecimal directly, so a value such as
            // "19.90" keeps its exact decimal digits, and text that is not a decimal number makes
            // the constructor throw NumberFormatException.
            0 -> BigDecimal(reader.readNonNullString())
            // Unlike the other string cases, the status is read as a JSON boolean.
            1 -> APIAccountExistenceStatus(reader.nextBoolean())
            2 -> APIAccountMenuPageSectionItemAction(reader.readNonNullString())
            3 -> APIAdClickUrl(reader.readNonNullString())
            4 -> APIAdViewUrl(reader.readNonNullString())
            5 -> APIAddressHash(reader.readNonNullString())
            6 -> APIAdvertiserId(reader.readNonNullString())
            7 -> APIAgreementId(reader.readNonNullString())
            8 -> APIAnalyticsLabel(reader.readNonNullString())
            9 -> APICartChecksum(reader.readNonNullString())
            10 -> APICartId(reader.readNonNullString())
            11 -> APICartItemId(reader.readNonNullString())
            // Quantity is an integer in JSON; nextInt fails on a fractional number such as 1.5
            // rather than rounding it.
            12 -> APICartQuantity(reader.nextInt())
            13 -> APICategoryId(reader.readNonNullString())
            14 -> APICategoryName(reader.readNonNullString())
            15 -> APICheckoutChecksum(reader.readNonNullString())
            16 -> APICmsAnalyticsTag(reader.readNonNullString())
            17 -> APICmsCampaignId(reader.readNonNullString())
            18 -> APIColorHex(reader.readNonNullString())
            19 -> APICouponCode(reader.readNonNullString())
            20 -> APICurrency(reader.readNonNullString())
            // Unlike the other id wrappers, which read text, the customer id is read as an
            // integer.
            21 -> APICustomerId(reader.nextInt())
            22 -> APIDeeplink(reader.readNonNullString())
            23 -> APIDeliveryMethodCode(reader.readNonNullString())
            24 -> APIDeliveryMethodId(reader.readNonNullString())
            25 -> APIDisplaySize(reader.readNonNullString())
            26 -> APIEmail(reader.readNonNullString())
            27 -> APIFashionLabel(reader.readNonNullString())
            // Kind 28 is the last explicit case; kind 29, which is the position of APIFirstName in
            // wrapperTypes, and any other number fall through to the else branch.
            28 -> APIFieldErrorExtraId(reader.readNonNullString())
            else -> APIFirstName(reader.readNonNullString())
        }

    /**
     * Each case casts to the type fromJson builds for the same kind. A value of any other type
     * throws ClassCastException.
     */
    override fun toJson(writer: JsonWriter, value: Any?) {
        // Each writer.value overload is picked from the declared type of the wrapper's value, so
        // the JSON type written follows that property and pairs with the reader call fromJson uses
        // for the same kind.
        when (kind) {
            // BigDecimal is written as itself rather than unwrapped, because kind 0 is the bare
            // number type; JsonWriter writes it as a JSON number.
            0 -> writer.value(value as BigDecimal)
            // Pairs with the nextBoolean read in fromJson for kind 1.
            1 -> writer.value((value as APIAccountExistenceStatus).value)
            2 -> writer.value((value as APIAccountMenuPageSectionItemAction).value)
            3 -> writer.value((value as APIAdClickUrl).value)
            4 -> writer.value((value as APIAdViewUrl).value)
            5 -> writer.value((value as APIAddressHash).value)
            6 -> writer.value((value as APIAdvertiserId).value)
            7 -> writer.value((value as APIAgreementId).value)
            8 -> writer.value((value as APIAnalyticsLabel).value)
            9 -> writer.value((value as APICartChecksum).value)
            10 -> writer.value((value as APICartId).value)
            11 -> writer.value((value as APICartItemId).value)
            // Pairs with the nextInt read for kind 12.
            12 -> writer.value((value as APICartQuantity).value)
            13 -> writer.value((value as APICategoryId).value)
            14 -> writer.value((value as APICategoryName).value)
            15 -> writer.value((value as APICheckoutChecksum).value)
            16 -> writer.value((value as APICmsAnalyticsTag).value)
            17 -> writer.value((value as APICmsCampaignId).value)
            18 -> writer.value((value as APIColorHex).value)
            19 -> writer.value((value as APICouponCode).value)
            20 -> writer.value((value as APICurrency).value)
            // Pairs with the nextInt read for kind 21.
            21 -> writer.value((value as APICustomerId).value)
            22 -> writer.value((value as APIDeeplink).value)
            23 -> writer.value((value as APIDeliveryMethodCode).value)
            24 -> writer.value((value as APIDeliveryMethodId).value)
            25 -> writer.value((value as APIDisplaySize).value)
            26 -> writer.value((value as APIEmail).value)
            27 -> writer.value((value as APIFashionLabel).value)
            // A null value fails the cast in this case and in every other case, so it is never
            // written as JSON null here.
            28 -> writer.value((value as APIFieldErrorExtraId).value)
            else -> writer.value((value as APIFirstName).value)
        }
    }

    /**
     * The list holds 29 classes and leaves out BigDecimal, so a wrapper inserted anywhere but the
     * end shifts the kind of every class after it away from its case in both when blocks; for
     * example, APICartQuantity sits at index 11 and so pairs with case 12.
     */
    companion object {
        /**
         * The wrapper types in kind order: the type at index i is kind i + 1 (kind 0 is BigDecimal). The program's Moshi
         * (ApplicationModule) registers each of them with its kind.
         */
        val wrapperTypes: List<Class<*>> =
            listOf(
                APIAccountExistenceStatus::class.java,
                APIAccountMenuPageSectionItemAction::class.java,
                APIAdClickUrl::class.java,
                APIAdViewUrl::class.java,
                APIAddressHash::class.java,
                APIAdvertiserId::class.java,
                APIAgreementId::class.java,
                APIAnalyticsLabel::class.java,
                APICartChecksum::class.java,
                APICartId::class.java,
                APICartItemId::class.java,
                APICartQuantity::class.java,
                APICategoryId::class.java,
                APICategoryName::class.java,
                APICheckoutChecksum::class.java,
                APICmsAnalyticsTag::class.java,
                APICmsCampaignId::class.java,
                APIColorHex::class.java,
                APICouponCode::class.java,
                APICurrency::class.java,
                APICustomerId::class.java,
                APIDeeplink::class.java,
                APIDeliveryMethodCode::class.java,
                APIDeliveryMethodId::class.java,
                APIDisplaySize::class.java,
                APIEmail::class.java,
                APIFashionLabel::class.java,
                APIFieldErrorExtraId::class.java,
                APIFirstName::class.java,
            )
    }
}
