/*
 * Describes one filter and its options, where min and max default to zero and options to empty.
 */
package pl.jaltavik.data.model.product

data class ResponseFilter(
    val min: Int = 0,
    val max: Int = 0,
    val selected: Boolean,
    val type: String,
    val code: String,
    val label: String,
    val url: String,
    val options: List<ResponseOptions> = emptyList()
)
