package app.analytics

/*
 * One analytics parameter each: the key with its value, or null when the value is null, so that
 * `listOfNotNull(...).toMap()` leaves a missing value out of the event.
 */

fun stringParam(key: String, value: String?): Pair<String, String>? = value?.let { key to it }

fun booleanParam(key: String, value: Boolean?): Pair<String, Boolean>? = value?.let { key to it }

fun listParam(key: String, value: List<*>?): Pair<String, List<*>>? = value?.let { key to it }

fun Int?.intParam(key: String): Pair<String, Int>? = this?.let { key to it }

fun Double?.doubleParam(key: String): Pair<String, Double>? = this?.let { key to it }

/** A product's category as one parameter: its first (top) category name, as the events send it. */
fun app.product.GenericCategoryNameList.categoryParams(): Pair<String, String>? =
    stringParam("category_name", firstCategoryName)
