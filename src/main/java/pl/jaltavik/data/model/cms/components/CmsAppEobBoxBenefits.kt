/*
 * Wraps typed props and slots as one CmsComponent.
 */
package pl.jaltavik.data.model.cms.components

import pl.jaltavik.data.model.cms.CmsComponent
import pl.jaltavik.data.model.cms.components.props.CmsAppEobBoxBenefitsProps

data class CmsAppEobBoxBenefits(
    override val props: CmsAppEobBoxBenefitsProps,
    override val slots: ComponentSlots
) : CmsComponent() {

    /**
     * A body property, so the data-class equals and copy ignore it.
     */
    override val name = "CmsAppEobBoxBenefits"
}
