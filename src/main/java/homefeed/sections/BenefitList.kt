/*
 * Lets CMS benefit list data sit in the home feed unchanged.
 */
package homefeed.sections

import app.cms2.CmsBenefitListData

data class BenefitList(
    val data: CmsBenefitListData,
) : FeedItem
