package types

import com.apollographql.apollo.api.Optional

/** How a list is sorted, by the sort order's value. */
data class SortInput(val sortOrder: Optional<String?> = Optional.Absent) {
    fun toMap(): Map<String, Any?> = buildMap { if (sortOrder is Optional.Present) put("sortOrder", sortOrder.value) }
}
