/*
 * Converts the APISearchAppliedFilter variants to and from JSON by delegating to the Moshi adapter
 * of the model class each variant wraps. On write, the variant's payload becomes a JSON value tree
 * that is written as is. On read, the "type" string of a peeked copy of the object picks the model
 * adapter, which then consumes the real reader, and its result is wrapped back into the matching
 * variant. Unrecognised types become UnknownType and are skipped, and UnknownType writes nothing.
 */
package app.json.adapters

import com.valvotra.api.model.APIAggregatedSearchAppliedFilter
import com.valvotra.api.model.APICategorySearchAppliedFilter
import com.valvotra.api.model.APIColorSearchAppliedFilter
import com.valvotra.api.model.APIMultiselectSearchAppliedFilter
import com.valvotra.api.model.APIPriceSearchAppliedFilter
import com.valvotra.api.model.APIProductListSearchAppliedFilter
import com.valvotra.api.model.APIQuerySearchAppliedFilter
import com.valvotra.api.model.APIRangeSearchAppliedFilter
import com.valvotra.api.model.APISearchAppliedFilter
import com.valvotra.api.model.APIToggleSearchAppliedFilter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class SearchAppliedFilterAdapter(private val moshiProvider: MoshiProviderFunction) : JsonAdapter<APISearchAppliedFilter>() {

    override fun toJson(writer: JsonWriter, value: APISearchAppliedFilter?) {

        // Each branch serialises only the wrapped value, so the output holds whatever fields the
        // model class writes; this adapter adds no type field of its own.
        val jSearchAppliedFilter = when(value) {
            is APISearchAppliedFilter.Query -> moshiProvider().adapter(APIQuerySearchAppliedFilter::class.java).toJsonValue(value.value)
            is APISearchAppliedFilter.Price -> moshiProvider().adapter(APIPriceSearchAppliedFilter::class.java).toJsonValue(value.value)
            is APISearchAppliedFilter.Category -> moshiProvider().adapter(APICategorySearchAppliedFilter::class.java).toJsonValue(value.value)
            is APISearchAppliedFilter.ProductList -> moshiProvider().adapter(APIProductListSearchAppliedFilter::class.java).toJsonValue(value.value)
            is APISearchAppliedFilter.Color -> moshiProvider().adapter(APIColorSearchAppliedFilter::class.java).toJsonValue(value.value)
            is APISearchAppliedFilter.Toggle -> moshiProvider().adapter(APIToggleSearchAppliedFilter::class.java).toJsonValue(value.value)
            is APISearchAppliedFilter.Multiselect -> moshiProvider().adapter(APIMultiselectSearchAppliedFilter::class.java).toJsonValue(value.value)
            is APISearchAppliedFilter.Range -> moshiProvider().adapter(APIRangeSearchAppliedFilter::class.java).toJsonValue(value.value)
            is APISearchAppliedFilter.Aggregated -> moshiProvider().adapter(APIAggregatedSearchAppliedFilter::class.java).toJsonValue(value.value)
            // UnknownType has no payload, so it and a null value both map to null here.
            APISearchAppliedFilter.UnknownType, null -> null
        }

        // writer.jsonValue writes the Map/List tree produced by toJsonValue; a null result skips
        // the call and nothing is written.
        jSearchAppliedFilter?.let(writer::jsonValue)
    }

    override fun fromJson(reader: JsonReader): APISearchAppliedFilter {
        // Reads the "type" field from a copy so the original reader is left untouched
        val searchAppliedFilterToPeek = reader.peekJson()
        // The next value must be a JSON object for this cast, and it is parsed twice: once here on
        // the peeked copy and once by the chosen adapter. A missing key or a non-string type, such
        // as 1 read as 1.0, falls to else.
        val type = (searchAppliedFilterToPeek.readJsonValue() as Map<String, Any>)["type"]
        // For {"type":"RANGE",...} the range adapter reads the whole object and the result becomes
        // Range. Only a null from a listed adapter reaches the IllegalArgumentException, because
        // UnknownType is non-null.
        return when (type) {
            "QUERY" -> moshiProvider().adapter(APIQuerySearchAppliedFilter::class.java).fromJson(reader)?.let(APISearchAppliedFilter::Query)
            "PRICE" -> moshiProvider().adapter(APIPriceSearchAppliedFilter::class.java).fromJson(reader)?.let(APISearchAppliedFilter::Price)
            "CATEGORY" -> moshiProvider().adapter(APICategorySearchAppliedFilter::class.java).fromJson(reader)?.let(APISearchAppliedFilter::Category)
            "PRODUCT_LIST" -> moshiProvider().adapter(APIProductListSearchAppliedFilter::class.java).fromJson(reader)?.let(APISearchAppliedFilter::ProductList)
            "COLOR" -> moshiProvider().adapter(APIColorSearchAppliedFilter::class.java).fromJson(reader)?.let(APISearchAppliedFilter::Color)
            "TOGGLE" -> moshiProvider().adapter(APIToggleSearchAppliedFilter::class.java).fromJson(reader)?.let(APISearchAppliedFilter::Toggle)
            "MULTISELECT" -> moshiProvider().adapter(APIMultiselectSearchAppliedFilter::class.java).fromJson(reader)?.let(APISearchAppliedFilter::Multiselect)
            "RANGE" -> moshiProvider().adapter(APIRangeSearchAppliedFilter::class.java).fromJson(reader)?.let(APISearchAppliedFilter::Range)
            "AGGREGATED" -> moshiProvider().adapter(APIAggregatedSearchAppliedFilter::class.java).fromJson(reader)?.let(APISearchAppliedFilter::Aggregated)
            else -> APISearchAppliedFilter.UnknownType.also { reader.skipValue() }
        } ?: throw IllegalArgumentException("Not found given type(type): $type")
    }
}
