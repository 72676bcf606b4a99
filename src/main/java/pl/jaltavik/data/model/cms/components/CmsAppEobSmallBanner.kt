/*
 * Wraps small banner props and slots as a CmsComponent with a constant name.
 */
package pl.jaltavik.data.model.cms.components

import pl.jaltavik.data.model.cms.CmsComponent
import pl.jaltavik.data.model.cms.components.props.CmsAppEobSmallBannerProps

data class CmsAppEobSmallBanner(
    override val props: CmsAppEobSmallBannerProps,
    override val slots: ComponentSlots
) : CmsComponent() {
    /**
     * Its value equals the class name, CmsAppEobSmallBanner.
     */
    override val name: String = CmsComponentType.AppCmsAppEobSmallBanner
}
