/*
 * Sealed type holding an image link, a video link, or a payload-free unknown marker.
 */
package com.valvotra.api.model

sealed class APIThemeMediaLink{
    data class Image(val value: APIThemeMediaImageLink) : APIThemeMediaLink()
    data class Video(val value: APIThemeMediaVideoLink) : APIThemeMediaLink()
    object UnknownType: APIThemeMediaLink()
}
