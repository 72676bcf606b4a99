package types

import com.apollographql.apollo.api.Optional

/** Which page of a list to send (the first is 1) and how many items a page holds. */
data class PaginationInput(val page: Optional<Int?> = Optional.Absent, val pageSize: Optional<Int?> = Optional.Absent) {
    fun toMap(): Map<String, Any?> = buildMap {
        if (page is Optional.Present) put("page", page.value)
        if (pageSize is Optional.Present) put("pageSize", pageSize.value)
    }
}
