package app.cms2

/**
 * The CMS component models' base, which the page layout and listing rows hold as BaseModel2.
 */
typealias CmsComponentData = BaseModel2
