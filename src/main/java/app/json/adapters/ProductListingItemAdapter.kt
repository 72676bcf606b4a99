/*
 * Reads and writes a product listing item as either a default or a CMS payload, using the same
 * peek-then-delegate scheme as the other union adapters. The type field is read from a peeked
 * copy, and the chosen payload adapter then consumes the real reader. Writing emits only the
 * payload's own JSON, and nothing at all for UnknownType or null.
 */
package app.json.adapters

import com.valvotra.api.model.APICmsProductListingItem
import com.valvotra.api.model.APIDefaultProductListingItem
import com.valvotra.api.model.APIProductListingItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ProductListingItemAdapter(val moshiProvider: MoshiProviderFunction):
	JsonAdapter<APIProductListingItem>() {

	override fun toJson(writer: JsonWriter, value: APIProductListingItem?) {
		val jsonData = when(value) {
			is APIProductListingItem.Default ->
				moshiProvider().adapter(APIDefaultProductListingItem::class.java).toJsonValue(value.value)
			is APIProductListingItem.Cms ->
				moshiProvider().adapter(APICmsProductListingItem::class.java).toJsonValue(value.value)
			APIProductListingItem.UnknownType, null -> null
		}
		jsonData?.let { writer.jsonValue(it) }
	}

	/**
	 * An item whose type is neither DEFAULT nor CMS becomes UnknownType and is skipped. The reader
	 * therefore ends past that item, and later elements of an enclosing list can still be read.
	 */
	override fun fromJson(reader: JsonReader): APIProductListingItem {
		// Peek at the discriminator without consuming the reader.
		val rawMap = reader.peekJson().readJsonValue() as Map<String, Any>
		val type = rawMap["type"]
		when(type) {
			"DEFAULT" ->
				moshiProvider().adapter(APIDefaultProductListingItem::class.java).fromJson(reader)
					?.let { return APIProductListingItem.Default(it) }
			"CMS" ->
				moshiProvider().adapter(APICmsProductListingItem::class.java).fromJson(reader)
					?.let { return APIProductListingItem.Cms(it) }
			// The unknown item is skipped, so the reader moves past it.
			else -> return APIProductListingItem.UnknownType.also { reader.skipValue() }
		}
		// Reached only when DEFAULT or CMS matched and that adapter returned null.
		throw IllegalArgumentException("Not found given type(type): $type")
	}
}
