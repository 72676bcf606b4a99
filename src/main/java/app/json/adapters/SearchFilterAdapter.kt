/*
 * Serialises and parses APISearchFilter variants by handing each variant's payload to the Moshi
 * adapter of its model class. Writing emits only the payload's JSON tree. Reading peeks the
 * object's "type" string, lets the matching adapter consume the real reader and wraps the result
 * in its variant. Unlisted types, including "PRODUCT_LIST", which this adapter has no branch for,
 * become UnknownType.
 */
package app.json.adapters

import com.valvotra.api.model.APIAggregatedSearchFilter
import com.valvotra.api.model.APICategorySearchFilter
import com.valvotra.api.model.APIColorSearchFilter
import com.valvotra.api.model.APIMultiselectSearchFilter
import com.valvotra.api.model.APIPriceSearchFilter
import com.valvotra.api.model.APIQuerySearchFilter
import com.valvotra.api.model.APIRangeSearchFilter
import com.valvotra.api.model.APISearchFilter
import com.valvotra.api.model.APIToggleSearchFilter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class SearchFilterAdapter(private val moshiProvider: MoshiProviderFunction) : JsonAdapter<APISearchFilter>() {

    override fun toJson(writer: JsonWriter, value: APISearchFilter?) {

        // moshiProvider is invoked in the branch taken, so the delegate adapter is fetched for
        // every value rather than held in a field.
        val jSearchFilter = when(value) {
            is APISearchFilter.Query -> moshiProvider().adapter(APIQuerySearchFilter::class.java).toJsonValue(value.value)
            is APISearchFilter.Price -> moshiProvider().adapter(APIPriceSearchFilter::class.java).toJsonValue(value.value)
            is APISearchFilter.Category -> moshiProvider().adapter(APICategorySearchFilter::class.java).toJsonValue(value.value)
            is APISearchFilter.Color -> moshiProvider().adapter(APIColorSearchFilter::class.java).toJsonValue(value.value)
            is APISearchFilter.Toggle -> moshiProvider().adapter(APIToggleSearchFilter::class.java).toJsonValue(value.value)
            is APISearchFilter.Multiselect -> moshiProvider().adapter(APIMultiselectSearchFilter::class.java).toJsonValue(value.value)
            is APISearchFilter.Range -> moshiProvider().adapter(APIRangeSearchFilter::class.java).toJsonValue(value.value)
            is APISearchFilter.Aggregated -> moshiProvider().adapter(APIAggregatedSearchFilter::class.java).toJsonValue(value.value)
            // UnknownType and null both yield null, and nothing is written for them.
            APISearchFilter.UnknownType, null -> null
        }

        jSearchFilter?.let(writer::jsonValue)
    }

    override fun fromJson(reader: JsonReader): APISearchFilter {
        // Reads the "type" field from a copy so the original reader is left untouched
        val filterToPeek = reader.peekJson()
        // readJsonValue consumes the full object on the peeked reader only, so the cast needs a
        // JSON object. A missing "type" key gives null, which reaches else.
        val type = (filterToPeek.readJsonValue() as Map<String, Any>)["type"]
        // For example, {"type":"COLOR",...} is read by the color adapter and wrapped as Color. The
        // else branch skips the value to keep the reader in step, and only a null from a listed
        // adapter reaches the throw.
        return when (type) {
            "QUERY" -> moshiProvider().adapter(APIQuerySearchFilter::class.java).fromJson(reader)?.let(APISearchFilter::Query)
            "PRICE" -> moshiProvider().adapter(APIPriceSearchFilter::class.java).fromJson(reader)?.let(APISearchFilter::Price)
            "CATEGORY" -> moshiProvider().adapter(APICategorySearchFilter::class.java).fromJson(reader)?.let(APISearchFilter::Category)
            "COLOR" -> moshiProvider().adapter(APIColorSearchFilter::class.java).fromJson(reader)?.let(APISearchFilter::Color)
            "TOGGLE" -> moshiProvider().adapter(APIToggleSearchFilter::class.java).fromJson(reader)?.let(APISearchFilter::Toggle)
            "MULTISELECT" -> moshiProvider().adapter(APIMultiselectSearchFilter::class.java).fromJson(reader)?.let(APISearchFilter::Multiselect)
            "RANGE" -> moshiProvider().adapter(APIRangeSearchFilter::class.java).fromJson(reader)?.let(APISearchFilter::Range)
            "AGGREGATED" -> moshiProvider().adapter(APIAggregatedSearchFilter::class.java).fromJson(reader)?.let(APISearchFilter::Aggregated)
            else -> APISearchFilter.UnknownType.also { reader.skipValue() }
        } ?: throw IllegalArgumentException("Not found given type(type): $type")
    }
}
