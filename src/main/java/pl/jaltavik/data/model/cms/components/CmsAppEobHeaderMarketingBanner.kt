/*
 * Carries the header banner props and slots as a CmsComponent. As a plain class, its instances
 * compare by identity and have no copy().
 */
package pl.jaltavik.data.model.cms.components

import pl.jaltavik.data.model.cms.CmsComponent
import pl.jaltavik.data.model.cms.components.props.CmsAppEobHeaderMarketingBannerProps

class CmsAppEobHeaderMarketingBanner(
    override val props: CmsAppEobHeaderMarketingBannerProps,
    override val slots: ComponentSlots
) : CmsComponent() {

    override val name = "CmsAppEobHeaderMarketingBar"
}
