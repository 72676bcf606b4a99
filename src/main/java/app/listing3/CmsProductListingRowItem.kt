/*
 * Data-class row wrapping one BaseModel2 component, built on SerializableBase.
 */
package app.listing3

import app.cms2.BaseModel2

data class CmsProductListingRowItem(
    val cmsComponentData: BaseModel2
) : SerializableBase()
