package tracking

/**
 * A value that an analytics event sends as a group of parameters (a product, its category names).
 */
interface CityComponentType {
    fun getParameters(): Map<String, Any?>
}
