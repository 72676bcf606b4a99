/*
 * Holds one size chart column: a header text and its row values.
 */
package app.sizechart

data class TableColumn(val header: String, val rows: List<*>)
