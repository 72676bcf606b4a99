/*
 * Models the kinds of product detail section item as one sealed type, so each data case carries
 * its own payload and a when over it must cover every case.
 */
package com.valvotra.api.model

sealed class APIProductDetailsSectionItem {
    data class Point(val value: APIProductPointSectionItem) : APIProductDetailsSectionItem()
    data class Label(val value: APIProductLabelSectionItem) : APIProductDetailsSectionItem()
    data class PointLabel(val value: APIProductPointLabelSectionItem) : APIProductDetailsSectionItem()
    data class Image(val value: APIProductImageSectionItem) : APIProductDetailsSectionItem()
    data class LongDescription(val value: APIProductLongDescriptionSectionItem) :
        APIProductDetailsSectionItem()

    /**
     * UnknownType has no payload, and as an object every use is the same instance.
     */
    object UnknownType : APIProductDetailsSectionItem()
}
