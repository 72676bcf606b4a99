/*
 * An immutable recently-searched row whose seven fields all take part in equality; toString prints
 * them under the SQL row name.
 */
package app.market

data class RecentlySearchedItem(
    val id: Long,
    val categoryId: String,
    val label: String,
    val itemValue: String,
    val type: String,
    val key: String,
    val updatedAt: String,
) {
    override fun toString(): String =
        "SQLRecentlySearchedItem(id=$id, categoryId=$categoryId, label=$label, itemValue=$itemValue, " +
            "type=$type, key=$key, updatedAt=$updatedAt)"
}
