package app.carousel

/**
 * The CMS state of a screen before its page has loaded: no components yet.
 */
fun createInitialCmsState(): CmsComponentState = CmsComponentState(emptyList())
