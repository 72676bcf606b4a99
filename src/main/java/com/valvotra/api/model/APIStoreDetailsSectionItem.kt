/*
 * Sorts each store detail entry by kind, either a label or a text payload, plus a single data-free
 * UnknownType object.
 */
package com.valvotra.api.model

sealed class APIStoreDetailsSectionItem {
    data class Label(val value: APIStoreLabelSectionItem) : APIStoreDetailsSectionItem()
    data class Text(val value: APIStoreTextSectionItem) : APIStoreDetailsSectionItem()
    object UnknownType : APIStoreDetailsSectionItem()
}
