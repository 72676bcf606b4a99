/*
 * Holds a size recommendation as two optional strings and checks a product's sizes against it. A
 * null product size never counts as a match.
 */
package pl.jaltavik.base.common.core.model

data class EsizemeRecommendation(
    val displaySize: String? = null,
    val customSize: String? = null,
) {
    fun toIsNotNullOrEmpty(): Boolean {
        if (displaySize.isNullOrEmpty() && customSize.isNullOrEmpty()) {
            return false
        }

        return true
    }

    fun toIsRecommendedDisplaySize(productDisplaySize: String?): Boolean {
        // Compares against displaySize only, so a null or different product size gives false.
        return productDisplaySize?.let { it == displaySize } ?: false
    }

    fun toIsRecommendedFootwearSize(productFootwearSize: String?): Boolean {
        return productFootwearSize?.let { it == displaySize || it == customSize } ?: false
    }
}
