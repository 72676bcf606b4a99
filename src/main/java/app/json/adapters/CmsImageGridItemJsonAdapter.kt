/*
 * Converts between the APICmsImageGridItem wrapper and JSON in the same way as the component
 * adapter, with "cmsItemType" choosing between the image model and the image-with-text model.
 * Writing emits the delegate's JSON tree, or nothing for UnknownType and null. Reading peeks the
 * type, lets the matching delegate consume the real reader, and skips objects whose type is any
 * other value or is missing.
 */
package app.json.adapters

import com.valvotra.api.model.APICmsImageGridItem
import com.valvotra.api.model.APICmsImageGridItemImage
import com.valvotra.api.model.APICmsImageGridItemImageText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class CmsImageGridItemJsonAdapter(
    private val moshiProvider: MoshiProviderFunction
) : JsonAdapter<APICmsImageGridItem>() {

    override fun toJson(writer: JsonWriter, value: APICmsImageGridItem?) {
        val type = when(value) {
            is APICmsImageGridItem.Image ->
                moshiProvider().adapter(APICmsImageGridItemImage::class.java).toJsonValue(value.value)
            is APICmsImageGridItem.ImageText ->
                moshiProvider().adapter(APICmsImageGridItemImageText::class.java).toJsonValue(value.value)
            APICmsImageGridItem.UnknownType, null -> null
        }

        if (null != type) writer.jsonValue(type)
    }

    override fun fromJson(reader: JsonReader): APICmsImageGridItem {
        // Peek the object so the delegate adapter can still read it whole
        @Suppress("UNCHECKED_CAST")
        val type = reader.peekJson().readJsonValue() as Map<String, Any>
        // The key here is "cmsItemType", not "cmsType". Comparisons are exact, so "image", a
        // number or a missing key all give UnknownType.
        val typeStr = type["cmsItemType"]

        return when {
            typeStr == "IMAGE" -> moshiProvider()
                .adapter(APICmsImageGridItemImage::class.java)
                .fromJson(reader)
                ?.let(APICmsImageGridItem::Image)
            // A null from either delegate makes the elvis below throw IllegalArgumentException
            // naming the type. UnknownType never triggers it.
            typeStr == "IMAGE_TEXT" -> moshiProvider()
                .adapter(APICmsImageGridItemImageText::class.java)
                .fromJson(reader)
                ?.let(APICmsImageGridItem::ImageText)
            // The unknown item is skipped, so the reader moves past it.
            else -> APICmsImageGridItem.UnknownType.also { reader.skipValue() }
        } ?: throw IllegalArgumentException("Not found given type(cmsItemType): $typeStr")
    }
}
