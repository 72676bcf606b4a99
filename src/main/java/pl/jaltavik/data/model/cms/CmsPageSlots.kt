/*
 * Holds the CMS apps placed in a page's default slot, in list order.
 */
package pl.jaltavik.data.model.cms

data class CmsPageSlots(
    val default: List<CmsApp>,
)
