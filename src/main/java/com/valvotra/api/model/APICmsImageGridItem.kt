/*
 * Closed set of image grid item cases: two wrap their Moshi models, while UnknownType carries no
 * data.
 */
package com.valvotra.api.model

sealed class APICmsImageGridItem {
    object UnknownType : APICmsImageGridItem()
    data class ImageText(val value: APICmsImageGridItemImageText) : APICmsImageGridItem()
    data class Image(val value: APICmsImageGridItemImage) : APICmsImageGridItem()
}
