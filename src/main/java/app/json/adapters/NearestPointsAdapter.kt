/*
 * Converts the APINearestPoints hierarchy to and from JSON, choosing between the
 * APIDeliveryPointDetails and APIInstorePointDetails adapters by the object's type field. Reading
 * peeks at that field, lets the chosen adapter consume the real reader and wraps the result;
 * writing picks the adapter from the subtype and writes the JSON value it produces.
 */
package app.json.adapters

import com.valvotra.api.model.APIDeliveryPointDetails
import com.valvotra.api.model.APIInstorePointDetails
import com.valvotra.api.model.APINearestPoints

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class NearestPointsAdapter(private val moshiProvider: MoshiProviderFunction) : JsonAdapter<APINearestPoints>() {

    override fun toJson(writer: JsonWriter, value: APINearestPoints?) {
        fun writeWithType(points: APINearestPoints?) {
            val pointsJson = when (points) {
                is APINearestPoints.Parcelshop -> moshiProvider().adapter(APIDeliveryPointDetails::class.java).toJsonValue(points.value)
                is APINearestPoints.Instore -> moshiProvider().adapter(APIInstorePointDetails::class.java).toJsonValue(points.value)
                // Neither UnknownType nor a null value writes anything.
                APINearestPoints.UnknownType, null -> null
            }
            if (pointsJson != null) {
                writer.jsonValue(pointsJson)
            }
        }
        writeWithType(value)
    }

    override fun fromJson(reader: JsonReader): APINearestPoints {
        // Peek at the discriminator without consuming the original reader
        val jsonMap = reader.peekJson().readJsonValue() as Map<String, Any>
        val type = jsonMap["type"]
        return when {
            // PARCELSHOP maps to APIDeliveryPointDetails; any other or missing type is skipped and
            // returned as UnknownType, and a null result from an adapter throws
            // IllegalArgumentException.
            type == "PARCELSHOP" -> moshiProvider().adapter(APIDeliveryPointDetails::class.java).fromJson(reader)?.let { APINearestPoints.Parcelshop(it) }
            type == "INSTORE" -> moshiProvider().adapter(APIInstorePointDetails::class.java).fromJson(reader)?.let { APINearestPoints.Instore(it) }

            // The unknown points are skipped, so the reader moves past them.
            else -> APINearestPoints.UnknownType.also { reader.skipValue() }
        } ?: throw IllegalArgumentException("Not found given type(type): $type")
    }
}
