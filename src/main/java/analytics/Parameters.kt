package analytics

/**
 * The parameters of a product as one map: each entry is a key-value pair, left out when null, or a
 * map of parameters (a group such as the category names) merged in at that point.
 */
fun mapOfParameters(vararg parameters: Any?): Map<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    for (parameter in parameters) {
        when (parameter) {
            is Pair<*, *> -> map[parameter.first as String] = parameter.second
            is Map<*, *> -> parameter.forEach { (key, value) -> map[key as String] = value }
        }
    }
    return map
}
