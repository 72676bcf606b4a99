/*
 * Converts APIStoreDetailsSectionItem to and from JSON by choosing between the Label and Text
 * payload classes. On write, the wrapped item is turned into a JSON tree by its class's adapter.
 * On read, the "type" value of a peeked copy selects "LABEL" or "TEXT", the selected adapter reads
 * the item from the real reader, and the result is wrapped in its variant.
 */
package app.json.adapters

import com.valvotra.api.model.APIStoreDetailsSectionItem
import com.valvotra.api.model.APIStoreLabelSectionItem
import com.valvotra.api.model.APIStoreTextSectionItem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class StoreDetailsSectionItemAdapter(private val moshiProvider: MoshiProviderFunction) : JsonAdapter<APIStoreDetailsSectionItem>() {

    override fun toJson(writer: JsonWriter, value: APIStoreDetailsSectionItem?) {

        val jStoreDetailsSectionItem = when(value) {
            is APIStoreDetailsSectionItem.Label -> moshiProvider().adapter(APIStoreLabelSectionItem::class.java).toJsonValue(value.value)
            is APIStoreDetailsSectionItem.Text -> moshiProvider().adapter(APIStoreTextSectionItem::class.java).toJsonValue(value.value)
            // UnknownType holds no item, so it and null yield no output.
            APIStoreDetailsSectionItem.UnknownType, null -> null
        }

        jStoreDetailsSectionItem?.let(writer::jsonValue)
    }

    override fun fromJson(reader: JsonReader): APIStoreDetailsSectionItem {
        // Reads the "type" field from a copy so the original reader is left untouched
        val storeDetailsSectionItemToPeek = reader.peekJson()
        // The peeked copy reads the whole item as a map, so the item must be a JSON object. The
        // original reader still sits at the item's start for the adapter below.
        val type = (storeDetailsSectionItemToPeek.readJsonValue() as Map<String, Any>)["type"]
        return when (type) {
            "LABEL" -> moshiProvider().adapter(APIStoreLabelSectionItem::class.java).fromJson(reader)?.let(APIStoreDetailsSectionItem::Label)
            "TEXT" -> moshiProvider().adapter(APIStoreTextSectionItem::class.java).fromJson(reader)?.let(APIStoreDetailsSectionItem::Text)
            // The item is skipped, so the reader moves on to the next one.
            else -> APIStoreDetailsSectionItem.UnknownType.also { reader.skipValue() }
        } ?: throw IllegalArgumentException("Not found given type(type): $type")
    }
}
