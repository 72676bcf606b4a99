package params

import tracking.CityComponentType

/*
 * The infix forms of the analytics parameter helpers: the key with its value, or null when the value
 * is null, so that a missing value is left out of the parameters.
 */

infix fun String.stringParam(value: String?): Pair<String, String>? = value?.let { this to it }

infix fun String.booleanParam(value: Boolean?): Pair<String, Boolean>? = value?.let { this to it }

infix fun Double?.doubleParam(key: String): Pair<String, Double>? = this?.let { key to it }

infix fun Int?.intParam(key: String): Pair<String, Int>? = this?.let { key to it }

/** The parameters of a group (such as the category names), to be merged into a product's map. */
fun categoryNamesParam(categoryNames: CityComponentType): Map<String, Any?> = categoryNames.getParameters()

/** Merges a group's parameters into the map; the group's keys win on a clash. */
operator fun Map<String, Any?>.plus(group: CityComponentType): Map<String, Any?> = this + group.getParameters()
