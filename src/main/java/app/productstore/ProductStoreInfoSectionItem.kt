/*
 * Pairs one theme image with its description text, for a single product-store info section.
 */
package app.productstore

import app.media2.ThemeMediaImageItem
import java.io.Serializable

data class ProductStoreInfoSectionItem(
    val image: ThemeMediaImageItem,
    val description: String
) : Serializable
