/*
 * A key with an optional string value; toString shows the SQL row name.
 */
package app.market

data class PreferencesItem(val key: String, val value: String?) {
    override fun toString(): String = "SQLPreferencesItem(key=$key, value_=$value)"
}
