/*
 * Wraps two-column photo banner props and slots as a CmsComponent whose name is a fixed type
 * string.
 */
package pl.jaltavik.data.model.cms.components

import pl.jaltavik.data.model.cms.CmsComponent
import pl.jaltavik.data.model.cms.components.props.CmsAppEobProductsBannerPhotoTwoColumnsProps

data class CmsAppEobProductsBannerPhotoTwoColumns(
    override val props: CmsAppEobProductsBannerPhotoTwoColumnsProps,
    override val slots: ComponentSlots
) : CmsComponent() {
    /**
     * Declared outside the constructor, so data-class equality ignores it.
     */
    override val name: String = CmsComponentType.AppEobProductsBannerPhotoTwoColumns
}
