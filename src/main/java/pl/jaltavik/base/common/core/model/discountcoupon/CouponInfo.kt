/*
 * Coupon details: a nullable Joda expiry time, a usage flag and rule conditions.
 */
package pl.jaltavik.base.common.core.model.discountcoupon

import org.joda.time.DateTime

data class CouponInfo(
    val expirationDate: DateTime?,
    val alreadyUsed: Boolean?,
    val ruleConditions: List<String>?
)
