/*
 * Converts sixteen single-value wrapper types to and from bare JSON values, using one adapter
 * class whose integer kind picks the wrapper. toJson unwraps the value and writes it as a plain
 * JSON value. fromJson reads one value through readNonNullString and passes it to the constructor
 * chosen by the same kind. The kind numbers, the when branches in both methods and the order of
 * wrapperTypes must stay aligned, because only their position ties them together.
 */
package app.json.adapters

import com.valvotra.api.model.APIProductSku
import com.valvotra.api.model.APIPromotionId
import com.valvotra.api.model.APIResetToken
import com.valvotra.api.model.APISearchFilterId
import com.valvotra.api.model.APISearchFilterItemId
import com.valvotra.api.model.APIShareLink
import com.valvotra.api.model.APIShortProductName
import com.valvotra.api.model.APISsoToken
import com.valvotra.api.model.APIStoreId
import com.valvotra.api.model.APIIxleraApiKey
import com.valvotra.api.model.APIIxleraUUID
import com.valvotra.api.model.APIUrl
import com.valvotra.api.model.APIUrlRegex
import com.valvotra.api.model.APIUserAddressId
import com.valvotra.api.model.APIUserId
import com.valvotra.api.model.APIVimeoId
import app.ui.util.readNonNullString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * kind is fixed per instance, so one instance handles exactly one wrapper type. Because the
 * adapter is typed as Any, the compiler cannot check that a value matches kind. Any kind outside 0
 * to 15, such as -1 or 99, behaves as kind 15.
 */
class IdValueAdapter(val kind: Int) : JsonAdapter<Any>() {
    /**
     * value must be a non-null instance of the wrapper for kind, or the cast throws before
     * anything is written. For example, an APIUserId given to a kind 0 adapter throws
     * ClassCastException, and a null throws as well.
     */
    override fun toJson(writer: JsonWriter, value: Any?) {
        when(kind) {
            0 -> writer.value((value as APIProductSku).value)
            1 -> writer.value((value as APIPromotionId).value)
            2 -> writer.value((value as APIResetToken).value)
            3 -> writer.value((value as APISearchFilterId).value)
            4 -> writer.value((value as APISearchFilterItemId).value)
            5 -> writer.value((value as APIShareLink).value)
            6 -> writer.value((value as APIShortProductName).value)
            7 -> writer.value((value as APISsoToken).value)
            8 -> writer.value((value as APIStoreId).value)
            9 -> writer.value((value as APIIxleraApiKey).value)
            10 -> writer.value((value as APIIxleraUUID).value)
            11 -> writer.value((value as APIUrl).value)
            12 -> writer.value((value as APIUrlRegex).value)
            13 -> writer.value((value as APIUserAddressId).value)
            14 -> writer.value((value as APIUserId).value)
            else -> writer.value((value as APIVimeoId).value)
        }
    }

    /**
     * Nothing is peeked or validated here. Whatever readNonNullString returns goes straight to the
     * wrapper constructor, and any exception it raises propagates out of this method.
     */
    override fun fromJson(reader: JsonReader): Any {
        // Reading mirrors toJson, so a value written with a given kind reads back as the same
        // wrapper type.
        return when(kind) {
            0 -> APIProductSku(reader.readNonNullString())
            1 -> APIPromotionId(reader.readNonNullString())
            2 -> APIResetToken(reader.readNonNullString())
            3 -> APISearchFilterId(reader.readNonNullString())
            4 -> APISearchFilterItemId(reader.readNonNullString())
            5 -> APIShareLink(reader.readNonNullString())
            6 -> APIShortProductName(reader.readNonNullString())
            7 -> APISsoToken(reader.readNonNullString())
            8 -> APIStoreId(reader.readNonNullString())
            9 -> APIIxleraApiKey(reader.readNonNullString())
            10 -> APIIxleraUUID(reader.readNonNullString())
            11 -> APIUrl(reader.readNonNullString())
            12 -> APIUrlRegex(reader.readNonNullString())
            13 -> APIUserAddressId(reader.readNonNullString())
            14 -> APIUserId(reader.readNonNullString())
            // kind 15 and every other unlisted kind both read as APIVimeoId, matching the else
            // branch in toJson.
            15 -> APIVimeoId(reader.readNonNullString())
            else -> APIVimeoId(reader.readNonNullString())
        }
    }

    /**
     * A kind's number is its index in this list, so inserting a class anywhere but the end shifts
     * every later kind. A kind with no branch of its own, such as 16, falls into the APIVimeoId
     * branches.
     */
    companion object {
        /**
         * The wrapper types in kind order: the type at index i is kind i. The program's Moshi
         * (ApplicationModule) registers each of them with its kind.
         */
        val wrapperTypes: List<Class<*>> =
            listOf(
                APIProductSku::class.java,
                APIPromotionId::class.java,
                APIResetToken::class.java,
                APISearchFilterId::class.java,
                APISearchFilterItemId::class.java,
                APIShareLink::class.java,
                APIShortProductName::class.java,
                APISsoToken::class.java,
                APIStoreId::class.java,
                APIIxleraApiKey::class.java,
                APIIxleraUUID::class.java,
                APIUrl::class.java,
                APIUrlRegex::class.java,
                APIUserAddressId::class.java,
                APIUserId::class.java,
                APIVimeoId::class.java,
            )
    }
}
