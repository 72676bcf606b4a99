/*
 * Data-class row holding a mutable CarouselProduct list, built on SerializableBase.
 */
package app.listing3

import homefeed.sections.CarouselProduct

data class DefaultProductListingRowItem(
    val items: MutableList<CarouselProduct>
) : SerializableBase()
