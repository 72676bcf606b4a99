/*
 * Wraps CmsAppEobBoxPhotoProps as a ComponentSlot whose fixed name equals this class's own name.
 */
package pl.jaltavik.data.model.cms.components.slots

import pl.jaltavik.data.model.cms.components.props.CmsAppEobBoxPhotoProps

data class CmsAppEobBoxPhoto(
    override val props: CmsAppEobBoxPhotoProps
) : ComponentSlot() {
    override val name = CmsSlotType.AppEobBoxPhoto
}
