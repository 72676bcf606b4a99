/*
 * Picks which product size to show as recommended. A display size match wins, then a footwear size
 * match against either field, otherwise null.
 */
@file:JvmName("EsizemeRecommendationKt")

package pl.jaltavik.base.common.core.model

fun getRecommendedSize(
    esizemeRecommendation: EsizemeRecommendation,
    displaySize: String?,
    footwearSize: String?
): String? {
    return if (esizemeRecommendation.toIsRecommendedDisplaySize(displaySize)) {
        displaySize
    } else {
        if (esizemeRecommendation.toIsRecommendedFootwearSize(footwearSize)) {
            footwearSize
        } else {
            null
        }
    }
}
