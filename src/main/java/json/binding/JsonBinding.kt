/*
 * Immutable record tying one JSON field name to its Moshi adapter, the property getter, an
 * optional constructor parameter and the property's index.
 */
package json.binding

import com.squareup.moshi.JsonAdapter
import reflect.model.DelegateGetter
import reflect.model.Parameter

internal data class JsonBinding(
    val jsonName: String,
    val adapter: JsonAdapter<*>,
    val property: DelegateGetter,
    val parameter: Parameter?,
    val propertyIndex: Int
) {
    override fun toString(): String =
        "Binding(jsonName=$jsonName, adapter=$adapter, property=$property, parameter=$parameter, propertyIndex=$propertyIndex)"
}
