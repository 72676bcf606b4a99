package app.cms4

import cms.CmsPageNetwork

/**
 * Holds the network source used for CMS pages.
 */
class CmsPageRepository(val network: CmsPageNetwork)
