/*
 * Holds a JSON string value and prints it with a String label.
 */
package app.json2

data class StringValue(
    val value: kotlin.String
) : JsonValue() {

    override fun toString(): String = "String(value=$value)"
}
