/*
 * Pairs the CMS marketing bar data with whether the bar is closed.
 */
package app.home.promo

import app.cms2.CmsMarketingBarData

data class CmsMarketingBarState(val data: CmsMarketingBarData, val isClosed: Boolean)
