package app.cmspage

/**
 * The error view's retry: loads the page again.
 */
object ReloadCmsPage : CmsPageIntent
