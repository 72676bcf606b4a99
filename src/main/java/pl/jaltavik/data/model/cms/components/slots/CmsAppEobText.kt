/*
 * Wraps CmsAppEobTextProps as a ComponentSlot whose fixed name equals this class's name.
 */
package pl.jaltavik.data.model.cms.components.slots

import pl.jaltavik.data.model.cms.components.props.CmsAppEobTextProps

data class CmsAppEobText(
    override val props: CmsAppEobTextProps
) : ComponentSlot() {
    override val name = CmsSlotType.AppEobText
}
