package payload2

/**
 * type names the kind of payload whose fields toMap returns.
 */
interface Payload {
    fun toMap(): Map<String, String?>

    val type: String
}
