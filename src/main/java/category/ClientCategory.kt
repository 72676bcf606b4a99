package category

/**
 * One of a market's client categories (woman, man, kid) and the id of its category.
 */
data class ClientCategory(val id: CategoryId, val type: CategoryType)
