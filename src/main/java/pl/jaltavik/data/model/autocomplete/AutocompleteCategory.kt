package pl.jaltavik.data.model.autocomplete

import com.squareup.moshi.Json
import dq.SearchCategory

/**
 * Autocomplete category; totalProducts is read from "product_total_hits".
 */
internal data class AutocompleteCategory(
    val id: String,
    val name: String,
    @Json(name = "product_total_hits") val totalProducts: Int,
    val value: String,
) {

    fun toSearchCategory(): SearchCategory {
        val parts = value.split(
            "/"
        )
        // Deeper paths are shown as "<second segment> > <last segment>", others by the plain name
        val title = StringBuilder()
        // Paths need more than two segments, so "a/b/c" gives "b > " plus the last of all
        // parts.
        if (parts.size > MIN_PATH_SIZE) {
            // Index 1 skips the first segment, which is empty for a path starting with "/".
            val category = parts[1]
            title.append("$category > ${parts.last()}")
        } else
            title.append(name)
        return SearchCategory(id, name, title.toString())
    }

    private companion object {
        const val MIN_PATH_SIZE = 2
    }
}
