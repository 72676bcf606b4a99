/*
 * A media link is exactly one of three cases: an Image or Video wrapping its model, or the
 * UnknownType object.
 */
package com.valvotra.api.model

sealed class APIMediaLink {

    object UnknownType : APIMediaLink()
    data class Image(val value: APIMediaImageLink) : APIMediaLink()
    data class Video(val value: APIMediaVideoLink) : APIMediaLink()
}
