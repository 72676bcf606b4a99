/*
 * Represents the list carousel as props plus slots, and copy() keeps the fixed name because it
 * sits outside the constructor.
 */
package pl.jaltavik.data.model.cms.components

import pl.jaltavik.data.model.cms.CmsComponent
import pl.jaltavik.data.model.cms.components.props.CmsAppEobCarouselListProps

data class CmsAppEobCarouselList(
    override val props: CmsAppEobCarouselListProps,
    override val slots: ComponentSlots
) : CmsComponent() {

    override val name = "CmsAppEobCarouselList"
}
