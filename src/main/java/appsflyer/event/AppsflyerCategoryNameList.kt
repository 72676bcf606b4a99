/*
 * Wraps up to five category names taken from a GenericCategoryNameList and turns them into
 * analytics parameters keyed category_name, category_name2 and so on up to category_name5. The
 * names are copied into vals when the object is built, so equals, hashCode and toString work on
 * that snapshot. AppsflyerProduct relies on these three methods to compare, hash and print its
 * nested categoryNames.
 */
package appsflyer.event

import app.analytics.stringParam
import tracking.CityComponentType
import app.product.GenericCategoryNameList

class AppsflyerCategoryNameList(
    event: GenericCategoryNameList,
) : CityComponentType {
    val firstCategoryName: String? = event.firstCategoryName
    val secondCategoryName: String? = event.secondCategoryName
    val thirdCategoryName: String? = event.thirdCategoryName
    val fourthCategoryName: String? = event.fourthCategoryName
    val fifthCategoryName: String? = event.fifthCategoryName

    override fun getParameters(): Map<String, Any?> {
        // listOfNotNull drops every pair the helper returns as null before toMap builds the map,
        // and since the five keys are distinct, no entry overwrites another.
        return listOfNotNull(
            stringParam("category_name", firstCategoryName),
            stringParam("category_name2", secondCategoryName),
            stringParam("category_name3", thirdCategoryName),
            stringParam("category_name4", fourthCategoryName),
            stringParam("category_name5", fifthCategoryName)
        ).toMap()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsflyerCategoryNameList) return false

        if (firstCategoryName != other.firstCategoryName) return false
        if (secondCategoryName != other.secondCategoryName) return false
        if (thirdCategoryName != other.thirdCategoryName) return false
        if (fourthCategoryName != other.fourthCategoryName) return false
        if (fifthCategoryName != other.fifthCategoryName) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name adds 0, and each step multiplies by 31 before adding the next slot, so the
        // same names in different slots usually hash differently; Int overflow simply wraps.
        var result = firstCategoryName?.hashCode() ?: 0
        result = 31 * result + (secondCategoryName?.hashCode() ?: 0)
        result = 31 * result + (thirdCategoryName?.hashCode() ?: 0)
        result = 31 * result + (fourthCategoryName?.hashCode() ?: 0)
        result = 31 * result + (fifthCategoryName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppsflyerCategoryNameList(" +
            "firstCategoryName=$firstCategoryName, " +
            "secondCategoryName=$secondCategoryName, " +
            "thirdCategoryName=$thirdCategoryName, " +
            "fourthCategoryName=$fourthCategoryName, " +
            "fifthCategoryName=$fifthCategoryName)"
    }
}
