/*
 * Holds a JSON array as a mutable ordered list of JSON values.
 */
package app.json2

data class ListValue(
    val value: kotlin.collections.ArrayList<JsonValue>
) : JsonValue() {

    override fun toString(): String = "List(value=$value)"
}
