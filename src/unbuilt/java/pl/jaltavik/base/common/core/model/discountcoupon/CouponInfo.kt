package pl.jaltavik.base.common.core.model.discountcoupon

import com.ixlera.sdk.ic0

data class CouponInfo(
    val expirationDate: ic0?,
    val alreadyUsed: Boolean?,
    val ruleConditions: List<String>?
)
