package app.cmspage

/**
 * What the CMS page screen hands its view model: a reload, or an action from the CMS content.
 */
sealed interface CmsPageIntent
