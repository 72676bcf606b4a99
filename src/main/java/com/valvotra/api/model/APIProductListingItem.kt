/*
 * A listing entry is a Default or Cms wrapper around its payload, or the payload-less UnknownType
 * singleton.
 */
package com.valvotra.api.model

sealed class APIProductListingItem {
    data class Default(val value: APIDefaultProductListingItem) : APIProductListingItem()
    data class Cms(val value: APICmsProductListingItem) : APIProductListingItem()
    object UnknownType : APIProductListingItem()
}
