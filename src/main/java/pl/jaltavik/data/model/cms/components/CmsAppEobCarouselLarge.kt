/*
 * Binds the large-carousel props and slots into one CmsComponent whose name is a fixed string, not
 * a constructor value.
 */
package pl.jaltavik.data.model.cms.components

import pl.jaltavik.data.model.cms.CmsComponent
import pl.jaltavik.data.model.cms.components.props.CmsAppEobCarouselLargeProps

data class CmsAppEobCarouselLarge(
    override val props: CmsAppEobCarouselLargeProps,
    override val slots: ComponentSlots
) : CmsComponent() {

    override val name = "CmsAppEobCarouselLarge"
}
