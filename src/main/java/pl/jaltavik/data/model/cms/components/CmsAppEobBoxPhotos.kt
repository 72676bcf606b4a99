/*
 * Pairs the photo-box props with its slots as a CmsComponent, and equality compares only props and
 * slots.
 */
package pl.jaltavik.data.model.cms.components

import pl.jaltavik.data.model.cms.CmsComponent
import pl.jaltavik.data.model.cms.components.props.CmsAppEobBoxPhotosProps

data class CmsAppEobBoxPhotos(
    override val props: CmsAppEobBoxPhotosProps,
    override val slots: ComponentSlots
) : CmsComponent() {

    override val name = "CmsAppEobBoxPhotos"
}
