package app.cms

/**
 * Marks a view model that backs one CMS component of a page.
 */
interface CmsComponentModel
