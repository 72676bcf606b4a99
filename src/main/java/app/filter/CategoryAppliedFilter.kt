package app.filter

/**
 * Holds category ids only, with no filter id, unlike other applied filters.
 */
data class CategoryAppliedFilter(
    val categoryIds: List<*>
) : BaseModel2()
