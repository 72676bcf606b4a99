package json

import org.json.JSONArray

/**
 * The collection as a JSON array, elements in iteration order, nulls included.
 */
fun Collection<*>.toJsonArray(): JSONArray {
    val array = JSONArray()
    for (value in this) {
        array.put(value)
    }
    return array
}
