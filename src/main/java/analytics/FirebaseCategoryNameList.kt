/*
 * Copies up to five optional category names from a GenericCategoryNameList and exposes them as
 * analytics parameters under the keys "item_category" through "item_category5". Other product
 * wrappers embed it to carry a product's category hierarchy.
 */
package analytics

import params.stringParam
import app.product.GenericCategoryNameList
import tracking.CityComponentType

data class FirebaseCategoryNameList(
    val firstCategoryName: String?,
    val secondCategoryName: String?,
    val thirdCategoryName: String?,
    val fourthCategoryName: String?,
    val fifthCategoryName: String?,
) : CityComponentType {

    constructor(event: GenericCategoryNameList) : this(
        firstCategoryName = event.firstCategoryName,
        secondCategoryName = event.secondCategoryName,
        thirdCategoryName = event.thirdCategoryName,
        fourthCategoryName = event.fourthCategoryName,
        fifthCategoryName = event.fifthCategoryName
    )

    /**
     * The first key has no numeric suffix while the later ones run 2 to 5. Each name is passed to
     * stringParam as given, so null names reach mapOfParameters unchanged.
     */
    override fun getParameters() = mapOfParameters(
        "item_category" stringParam firstCategoryName,
        "item_category2" stringParam secondCategoryName,
        "item_category3" stringParam thirdCategoryName,
        "item_category4" stringParam fourthCategoryName,
        "item_category5" stringParam fifthCategoryName
    )
}
