/*
 * Reads and writes theme media links with Moshi, choosing the concrete link model from the JSON
 * "type" field. When reading, a peeked copy supplies the type while the real reader stays at the
 * value's start, so the chosen adapter consumes the same object.
 */
package app.json.adapters

import com.valvotra.api.model.APIThemeMediaImageLink
import com.valvotra.api.model.APIThemeMediaLink
import com.valvotra.api.model.APIThemeMediaVideoLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi is fetched through the provider on each call instead of being held, so it need not exist
 * when this adapter is built.
 */
class ThemeMediaLinkAdapter(private val moshiProvider: () -> Moshi) : JsonAdapter<APIThemeMediaLink>() {

    override fun fromJson(reader: JsonReader): APIThemeMediaLink {
        // Peek at the whole value to learn its type without consuming the reader
        val value = reader.peekJson().readJsonValue() as Map<String, Any>
        // A missing "type" key gives null, which falls to the else branch and yields UnknownType.
        val type = value["type"]
        return when (type) {
            "VIDEO" -> moshiProvider().adapter(APIThemeMediaVideoLink::class.java).fromJson(reader)?.let(APIThemeMediaLink::Video)
            "IMAGE" -> moshiProvider().adapter(APIThemeMediaImageLink::class.java).fromJson(reader)?.let(APIThemeMediaLink::Image)
            // The unknown link is skipped, so the reader moves past it.
            else -> APIThemeMediaLink.UnknownType.also { reader.skipValue() }
        } ?: throw IllegalArgumentException("Not found given type(type): $type")
    }

    override fun toJson(writer: JsonWriter, value: APIThemeMediaLink?) {
        when (value) {
            is APIThemeMediaLink.Video -> moshiProvider().adapter(APIThemeMediaVideoLink::class.java).toJsonValue(value.value)
            is APIThemeMediaLink.Image -> moshiProvider().adapter(APIThemeMediaImageLink::class.java).toJsonValue(value.value)
            // Unknown or null links produce no value, so nothing is written.
            APIThemeMediaLink.UnknownType, null -> null
        }?.let(writer::jsonValue)
    }
}
