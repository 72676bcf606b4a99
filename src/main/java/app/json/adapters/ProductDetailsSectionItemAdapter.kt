/*
 * Converts the product details section item union to and from JSON by delegating to Moshi's
 * adapter for one of five section payload classes. fromJson reads the object's type field from a
 * peeked copy to pick the payload class, then lets that adapter consume the original reader.
 * toJson picks the class from the Kotlin subtype and writes the payload's JSON tree directly, with
 * no wrapper around it.
 */
package app.json.adapters

import com.valvotra.api.model.APIProductDetailsSectionItem
import com.valvotra.api.model.APIProductImageSectionItem
import com.valvotra.api.model.APIProductLabelSectionItem
import com.valvotra.api.model.APIProductLongDescriptionSectionItem
import com.valvotra.api.model.APIProductPointLabelSectionItem
import com.valvotra.api.model.APIProductPointSectionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ProductDetailsSectionItemAdapter(val moshiProvider: MoshiProviderFunction):
	JsonAdapter<APIProductDetailsSectionItem>() {

	override fun toJson(
		writer: JsonWriter,
		value: APIProductDetailsSectionItem?
	) {
		// toJsonValue turns the payload into a plain tree of maps, lists and primitives, which
		// jsonValue then copies into the writer.
		val jsonData = when(value) {
			is APIProductDetailsSectionItem.Point ->
				moshiProvider().adapter(APIProductPointSectionItem::class.java).toJsonValue(value.value)
			is APIProductDetailsSectionItem.Label ->
				moshiProvider().adapter(APIProductLabelSectionItem::class.java).toJsonValue(value.value)
			is APIProductDetailsSectionItem.PointLabel ->
				moshiProvider().adapter(APIProductPointLabelSectionItem::class.java).toJsonValue(value.value)
			is APIProductDetailsSectionItem.Image ->
				moshiProvider().adapter(APIProductImageSectionItem::class.java).toJsonValue(value.value)
			is APIProductDetailsSectionItem.LongDescription ->
				moshiProvider().adapter(APIProductLongDescriptionSectionItem::class.java).toJsonValue(value.value)
			APIProductDetailsSectionItem.UnknownType, null -> null
		}
		// For UnknownType or null nothing at all is written here, whereas
		// PaymentAdditionalDataAdapter writes a JSON null in the same case.
		jsonData?.let { writer.jsonValue(it) }
	}

	/**
	 * The object is read twice: once whole into rawMap and once by the delegate, so a large
	 * section costs two passes. For example, {"type":"IMAGE",...} goes to the image adapter, while
	 * "image" or an absent type yields UnknownType.
	 */
	override fun fromJson(reader: JsonReader): APIProductDetailsSectionItem {
		// Peek at the discriminator without consuming the reader.
		val rawMap = reader.peekJson().readJsonValue() as Map<String, Any>
		val type = rawMap["type"]
		when(type) {
			"POINT" ->
				moshiProvider().adapter(APIProductPointSectionItem::class.java).fromJson(reader)?.let {
					return APIProductDetailsSectionItem.Point(it)
				}
			"LABEL" ->
				moshiProvider().adapter(APIProductLabelSectionItem::class.java).fromJson(reader)?.let {
					return APIProductDetailsSectionItem.Label(it)
				}
			"POINT_LABEL" ->
				moshiProvider().adapter(APIProductPointLabelSectionItem::class.java).fromJson(reader)?.let {
					return APIProductDetailsSectionItem.PointLabel(it)
				}
			"IMAGE" ->
				moshiProvider().adapter(APIProductImageSectionItem::class.java).fromJson(reader)?.let {
					return APIProductDetailsSectionItem.Image(it)
				}
			"LONG_DESCRIPTION" ->
				moshiProvider().adapter(APIProductLongDescriptionSectionItem::class.java).fromJson(reader)?.let {
					return APIProductDetailsSectionItem.LongDescription(it)
				}
			// The unknown section is skipped, so the reader moves past it.
			else -> return APIProductDetailsSectionItem.UnknownType.also { reader.skipValue() }
		}
		// The message carries the discriminator that matched a branch whose delegate then returned
		// null.
		throw IllegalArgumentException("Not found given type(type): $type")
	}
}
