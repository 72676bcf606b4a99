/*
 * Wraps small-carousel banner props and slots as a CmsComponent whose name is a fixed type string.
 */
package pl.jaltavik.data.model.cms.components

import pl.jaltavik.data.model.cms.CmsComponent
import pl.jaltavik.data.model.cms.components.props.CmsAppEobProductsBannerPhotoSmallCarouselProps

data class CmsAppEobProductsBannerPhotoSmallCarousel(
    override val props: CmsAppEobProductsBannerPhotoSmallCarouselProps,
    override val slots: ComponentSlots
) : CmsComponent() {
    /**
     * Declared in the body, so the generated equals, copy and toString skip it.
     */
    override val name: String = CmsComponentType.AppEobProductsBannerPhotoSmallCarousel
}
