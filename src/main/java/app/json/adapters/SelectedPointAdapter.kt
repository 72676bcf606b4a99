/*
 * Maps APISelectedPoint to and from JSON: a Parcelshop value carries APIDeliveryPointDetails and
 * an Instore value carries APIInstorePointDetails, each written through its class's adapter.
 * Reading peeks the "type" field, where "PARCELSHOP" or "INSTORE" picks the adapter that then
 * consumes the reader; other types become UnknownType.
 */
package app.json.adapters

import com.valvotra.api.model.APIDeliveryPointDetails
import com.valvotra.api.model.APIInstorePointDetails
import com.valvotra.api.model.APISelectedPoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class SelectedPointAdapter(private val moshiProvider: MoshiProviderFunction) : JsonAdapter<APISelectedPoint>() {

    override fun toJson(writer: JsonWriter, value: APISelectedPoint?) {
        // Only the payload's JSON tree is written; UnknownType and null leave the writer
        // untouched.
        val parcelPointDetails: Any? = when (value) {
            is APISelectedPoint.Parcelshop -> moshiProvider().adapter(APIDeliveryPointDetails::class.java).toJsonValue(
                value.value
            )
            is APISelectedPoint.Instore -> moshiProvider().adapter(APIInstorePointDetails::class.java).toJsonValue(
                value.value
            )
            APISelectedPoint.UnknownType, null -> null
        }

        parcelPointDetails?.let(writer::jsonValue)
    }

    override fun fromJson(reader: JsonReader): APISelectedPoint {
        // Reads the "type" field from a copy so the original reader is left untouched
        val settingsToPeek = reader.peekJson()
        val type = (settingsToPeek.readJsonValue() as Map<String, Any>)["type"]
        // Type strings are matched exactly, so "parcelshop" in lower case becomes UnknownType. A
        // null from either adapter ends in the IllegalArgumentException.
        return when (type) {
            "PARCELSHOP" -> moshiProvider().adapter(APIDeliveryPointDetails::class.java).fromJson(reader)?.let(
                APISelectedPoint::Parcelshop
            )
            "INSTORE" -> moshiProvider().adapter(APIInstorePointDetails::class.java).fromJson(reader)?.let(
                APISelectedPoint::Instore
            )
            else -> APISelectedPoint.UnknownType.also { reader.skipValue() }
        } ?: throw IllegalArgumentException("Not found given type(type): $type")
    }
}
