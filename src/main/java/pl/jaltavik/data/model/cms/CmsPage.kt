/*
 * Identifies a CMS page by id and name, and carries its slot contents.
 */
package pl.jaltavik.data.model.cms

data class CmsPage(
    val name: String,
    val slots: CmsPageSlots,
    val id: String,
)
