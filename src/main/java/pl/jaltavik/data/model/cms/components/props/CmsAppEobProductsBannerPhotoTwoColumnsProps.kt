/*
 * Holds the twelve properties of one CMS component as non-null values, passed around through the
 * ComponentProps type.
 */
package pl.jaltavik.data.model.cms.components.props

import pl.jaltavik.data.model.cms.ComponentProps

/**
 * Every field is required, and itemsCount is kept as a String, so any numeric use must parse it
 * first.
 */
data class CmsAppEobProductsBannerPhotoTwoColumnsProps(
        val listingName : String,
        val women : Boolean,
        val men : Boolean,
        val child : Boolean,
        val smallText : String,
        val largeText : String,
        val imageUrl : String,
        val deepLink : String,
        val deepLinkSku : String,
        val defaultValue : String,
        val idIxlera : String,
        val itemsCount : String
) : ComponentProps
