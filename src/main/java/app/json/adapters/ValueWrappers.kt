package app.json.adapters

import api.serializers.ApiValueAdapter
import com.squareup.moshi.Moshi

/**
 * Adds the API's single-value wrappers (APICartId, APIProductSku, ...: the 75 types of the three value
 * adapters' `wrapperTypes`) as bare JSON values, each with its kind: its place in its adapter's list
 * (ApiValueAdapter's from 1, its kind 0 being BigDecimal), wrapped in nullSafe(). Add it before the
 * Kotlin adapter factory, which would otherwise read and write them as {"value": ...} objects.
 */
fun Moshi.Builder.addValueWrappers(): Moshi.Builder = apply {
    ApiValueAdapter.wrapperTypes.forEachIndexed { i, type -> add(type, ApiValueAdapter(i + 1).nullSafe()) }
    ValueAdapter.wrapperTypes.forEachIndexed { kind, type -> add(type, ValueAdapter(kind).nullSafe()) }
    IdValueAdapter.wrapperTypes.forEachIndexed { kind, type -> add(type, IdValueAdapter(kind).nullSafe()) }
}
