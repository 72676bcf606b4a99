package app.collections

/**
 * Moves the value of [from] under the key [to] of the map nested at [path] (made when missing);
 * the map is returned as it is when it has no [from].
 */
fun Map<String, Any>.renameKey(from: String, to: String, path: List<String>): Map<String, Any> {
    val value = this[from] ?: return this
    val result = LinkedHashMap(this)
    result.remove(from)
    var target: MutableMap<String, Any> = result
    for (key in path) {
        @Suppress("UNCHECKED_CAST")
        val nested = LinkedHashMap(target[key] as? Map<String, Any> ?: emptyMap())
        target[key] = nested
        target = nested
    }
    target[to] = value
    return result
}
