/*
 * Converts the APIMediaLink hierarchy to and from JSON, choosing between the APIMediaVideoLink and
 * APIMediaImageLink adapters. Reading peeks at the object's type field, lets the chosen adapter
 * consume the real reader and wraps its result; writing picks the adapter from the subtype and
 * writes the JSON value it produces.
 */
package app.json.adapters

import com.valvotra.api.model.APIMediaImageLink
import com.valvotra.api.model.APIMediaLink
import com.valvotra.api.model.APIMediaVideoLink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class MediaLinkAdapter(private val moshiProvider: MoshiProviderFunction) : JsonAdapter<APIMediaLink>() {

    override fun toJson(writer: JsonWriter, value: APIMediaLink?) {
        fun writeWithType(link: APIMediaLink?) {
            val linkJson = when (link) {
                is APIMediaLink.Video -> moshiProvider().adapter(APIMediaVideoLink::class.java).toJsonValue(link.value)
                is APIMediaLink.Image -> moshiProvider().adapter(APIMediaImageLink::class.java).toJsonValue(link.value)
                // UnknownType and a null value leave the writer untouched.
                APIMediaLink.UnknownType, null -> null
            }
            if (linkJson != null) {
                writer.jsonValue(linkJson)
            }
        }
        writeWithType(value)
    }

    override fun fromJson(reader: JsonReader): APIMediaLink {
        // Peek at the discriminator without consuming the original reader
        val jsonMap = reader.peekJson().readJsonValue() as Map<String, Any>
        val type = jsonMap["type"]
        return when {
            // Only the exact strings VIDEO and IMAGE select an adapter; a missing or other type,
            // such as "AUDIO", is skipped and returned as UnknownType.
            type == "VIDEO" -> moshiProvider().adapter(APIMediaVideoLink::class.java).fromJson(reader)?.let { APIMediaLink.Video(it) }
            type == "IMAGE" -> moshiProvider().adapter(APIMediaImageLink::class.java).fromJson(reader)?.let { APIMediaLink.Image(it) }

            // The unknown link is skipped, so the reader moves past it.
            else -> APIMediaLink.UnknownType.also { reader.skipValue() }
        } ?: throw IllegalArgumentException("Not found given type(type): $type")
    }
}
