/*
 * Groups a list of CMS components under a single default slot.
 */
package pl.jaltavik.data.model.cms

data class CmsAppPage(
    val default: List<CmsComponent>,
)
