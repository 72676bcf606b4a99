/*
 * Holds a JSON object as a map from string keys to JSON values.
 */
package app.json2

data class DictValue(
    val value: kotlin.collections.Map<String, JsonValue>
) : JsonValue() {

    override fun toString(): String = "Dict(value=$value)"
}
