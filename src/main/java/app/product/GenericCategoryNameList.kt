/*
 * Holds up to five optional category names for an analytics event and turns them into one map,
 * keyed category_name, then category_name2 through category_name5.
 */
package app.product

import app.analytics.stringParam
import app.json2.AnalyticsPayload

data class GenericCategoryNameList(
    val firstCategoryName: String?,
    val secondCategoryName: String?,
    val thirdCategoryName: String?,
    val fourthCategoryName: String?,
    val fifthCategoryName: String?
) : AnalyticsPayload
{
    // Null pairs are dropped from the map.
    override fun toMap() = listOfNotNull(
        stringParam("category_name", firstCategoryName),
        stringParam("category_name2", secondCategoryName),
        stringParam("category_name3", thirdCategoryName),
        stringParam("category_name4", fourthCategoryName),
        stringParam("category_name5", fifthCategoryName)
    ).toMap()
}
