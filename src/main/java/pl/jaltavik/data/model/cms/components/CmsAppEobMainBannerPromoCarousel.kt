/*
 * Wraps the promo carousel props and slots as a CmsComponent.
 */
package pl.jaltavik.data.model.cms.components

import pl.jaltavik.data.model.cms.CmsComponent
import pl.jaltavik.data.model.cms.components.props.CmsAppEobMainBannerPromoCarouselProps

data class CmsAppEobMainBannerPromoCarousel(
    override val props: CmsAppEobMainBannerPromoCarouselProps,
    override val slots: ComponentSlots
) : CmsComponent() {
    /**
     * The same for every instance and left out of the generated equals, hashCode and toString.
     */
    override val name = "CmsAppEobMainBannerPromoCarousel"
}
