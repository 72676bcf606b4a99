/*
 * Wraps CmsAppEobBoxBenefitProps as a ComponentSlot whose fixed name equals this class's own name.
 */
package pl.jaltavik.data.model.cms.components.slots

import pl.jaltavik.data.model.cms.components.props.CmsAppEobBoxBenefitProps

data class CmsAppEobBoxBenefit(
    override val props: CmsAppEobBoxBenefitProps
) : ComponentSlot() {
    override val name = CmsSlotType.AppEobBoxBenefit
}
