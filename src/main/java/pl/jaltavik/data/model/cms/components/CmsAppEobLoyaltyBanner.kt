/*
 * Holds the loyalty banner props and slots, and as a plain class two instances with equal values
 * are still unequal.
 */
package pl.jaltavik.data.model.cms.components

import pl.jaltavik.data.model.cms.CmsComponent
import pl.jaltavik.data.model.cms.components.props.CmsAppEobLoyaltyBannerProps

class CmsAppEobLoyaltyBanner(
    override val props: CmsAppEobLoyaltyBannerProps,
    override val slots: ComponentSlots
) : CmsComponent() {

    override val name = "CmsAppEobLoyaltyBanner"
}
