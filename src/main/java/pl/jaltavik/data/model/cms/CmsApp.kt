package pl.jaltavik.data.model.cms

/**
 * The app block in a CMS page's default slot; its own default slot lists the page's components.
 */
data class CmsApp(
    val slots: CmsAppPage,
)
