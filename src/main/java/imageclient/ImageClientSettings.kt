package imageclient

/**
 * Extra headers that the image client sends with each image request.
 */
class ImageClientSettings(private val headers: Map<String, String> = emptyMap()) {
    fun headers(): Map<String, String> = headers
}
