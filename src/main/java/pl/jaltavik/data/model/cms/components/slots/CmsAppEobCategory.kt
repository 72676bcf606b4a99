/*
 * Wraps CmsAppEobCategoryProps as a ComponentSlot whose fixed name equals this class's own name.
 */
package pl.jaltavik.data.model.cms.components.slots

import pl.jaltavik.data.model.cms.components.props.CmsAppEobCategoryProps

data class CmsAppEobCategory(
    override val props: CmsAppEobCategoryProps
) : ComponentSlot() {
    override val name = CmsSlotType.AppEobCategory
}
