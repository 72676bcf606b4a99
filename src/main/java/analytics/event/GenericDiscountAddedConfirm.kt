/*
 * Analytics event that pairs a discount code with an integer result and two nullable cart sums,
 * plain and discounted.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericDiscountAddedConfirm(
    //discount code
    val code: String,
    val result: Int,
    val cartSum: Double?,
    val cartSumDiscount: Double?
) : AnalyticsEvent
