/*
 * Holds up to five category names of a checkout product for analytics; any level not given
 * defaults to empty.
 */
package pl.jaltavik.component.payment.domain.model

data class CheckoutProductAnalyticsCategories(
    val firstCategoryName: String = "",
    val secondCategoryName: String = "",
    val thirdCategoryName: String = "",
    val fourthCategoryName: String = "",
    val fifthCategoryName: String = "",
)
