/*
 * Converts the Personal and Company cases of APICreateUserAddress to and from JSON by handing each
 * wrapped payload to the Moshi adapter for its own model class. Reading peeks at the object's
 * "type" field on a copy of the reader to pick an adapter, which then consumes the real stream.
 * Writing turns the payload into a plain JSON value first, and types that fromJson does not list
 * become UnknownType.
 */
package app.json.adapters

import com.valvotra.api.model.APICreateCompanyUserAddress
import com.valvotra.api.model.APICreatePersonalUserAddress
import com.valvotra.api.model.APICreateUserAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class CreateUserAddressAdapter(val moshiProvider: MoshiProviderFunction) : JsonAdapter<APICreateUserAddress>() {
    override fun toJson(writer: JsonWriter, value: APICreateUserAddress?) {
        val jsonValue: Any? = when (value) {
            is APICreateUserAddress.Personal -> {
                // The Moshi instance is fetched through moshiProvider on every call rather than
                // stored, and toJsonValue yields maps and lists that jsonValue writes in one step.
                moshiProvider().adapter(APICreatePersonalUserAddress::class.java).toJsonValue(value.value)
            }
            is APICreateUserAddress.Company -> {
                moshiProvider().adapter(APICreateCompanyUserAddress::class.java).toJsonValue(value.value)
            }
            // UnknownType has no payload, so null is written for it.
            APICreateUserAddress.UnknownType, null -> null
        }
        writer.jsonValue(jsonValue)
    }

    override fun fromJson(reader: JsonReader): APICreateUserAddress {
        // Read the discriminator from a peeked copy so the original reader stays untouched
        val jsonValue = reader.peekJson().readJsonValue()
        // The cast requires the peeked value to be a JSON object; a "type" of "PERSONAL" picks the
        // personal branch, while any other value or a missing key falls to else.
        val type = (jsonValue as Map<String, Any>)["type"]
        val result = when (type) {
            "PERSONAL" -> {
                val value = moshiProvider().adapter<APICreatePersonalUserAddress?>(APICreatePersonalUserAddress::class.java).fromJson(reader)
                if (value != null) {
                    APICreateUserAddress.Personal(value)
                } else {
                    null
                }
            }
            "COMPANY" -> {
                val value = moshiProvider().adapter<APICreateCompanyUserAddress?>(APICreateCompanyUserAddress::class.java).fromJson(reader)
                if (value != null) {
                    APICreateUserAddress.Company(value)
                } else {
                    null
                }
            }
            else -> APICreateUserAddress.UnknownType.also { reader.skipValue() }
        }
        // Only a null returned by a subtype adapter reaches this throw, because unknown types have
        // already produced UnknownType.
        return result ?: throw IllegalArgumentException("Not found given type(type): ${type}")
    }
}
