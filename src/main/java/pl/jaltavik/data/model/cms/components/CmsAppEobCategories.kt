/*
 * Couples the categories props with slots under CmsComponent, and two instances with equal props
 * and slots compare equal.
 */
package pl.jaltavik.data.model.cms.components

import pl.jaltavik.data.model.cms.CmsComponent
import pl.jaltavik.data.model.cms.components.props.CmsAppEobCategoriesProps

data class CmsAppEobCategories(
    override val props: CmsAppEobCategoriesProps,
    override val slots: ComponentSlots
) : CmsComponent() {

    override val name = "CmsAppEobCategories"
}
