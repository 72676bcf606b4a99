/*
 * Models the products banner carousel as props plus slots.
 */
package pl.jaltavik.data.model.cms.components

import pl.jaltavik.data.model.cms.CmsComponent
import pl.jaltavik.data.model.cms.components.props.CmsAppEobProductsBannerPhotoLargeCarouselProps

data class CmsAppEobProductsBannerPhotoLargeCarousel(
    override val props: CmsAppEobProductsBannerPhotoLargeCarouselProps,
    override val slots: ComponentSlots
) : CmsComponent() {
    /**
     * A fixed string outside the constructor, so copy() cannot change it and equals ignores it.
     */
    override val name = "CmsAppEobProductsBannerPhotoLargeCarousel"
}
