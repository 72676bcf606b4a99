package app.json.adapters

import com.valvotra.api.model.APICompanyUserAddress
import com.valvotra.api.model.APIPersonalUserAddress
import com.valvotra.api.model.APIUserAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Chooses the payload adapter from the "type" field and wraps the result in the matching
 * APIUserAddress case.
 */
class UserAddressAdapter(private val moshiProvider: () -> Moshi) : JsonAdapter<APIUserAddress>() {

    override fun fromJson(reader: JsonReader): APIUserAddress {
        // Peek at the whole value to learn its type without consuming the reader
        val value = reader.peekJson().readJsonValue() as Map<String, Any>
        val type = value["type"]
        // A missing or unrecognised type gives UnknownType (its value skipped). A known type whose payload reads as
        // JSON null makes fromJson return null, which throws.
        return when (type) {
            "PERSONAL" -> moshiProvider().adapter(APIPersonalUserAddress::class.java).fromJson(reader)?.let(APIUserAddress::Personal)
            "COMPANY" -> moshiProvider().adapter(APICompanyUserAddress::class.java).fromJson(reader)?.let(APIUserAddress::Company)
            else -> APIUserAddress.UnknownType.also { reader.skipValue() }
        } ?: throw IllegalArgumentException("Not found given type(type): $type")
    }

    override fun toJson(writer: JsonWriter, value: APIUserAddress?) {
        when (value) {
            is APIUserAddress.Personal -> moshiProvider().adapter(APIPersonalUserAddress::class.java).toJsonValue(value.value)
            is APIUserAddress.Company -> moshiProvider().adapter(APICompanyUserAddress::class.java).toJsonValue(value.value)
            // UnknownType has no payload, so nothing is written for it.
            APIUserAddress.UnknownType, null -> null
        }?.let(writer::jsonValue)
    }
}
