/*
 * Pairs optional start and end texts with the type of bar they belong to.
 */
package pl.jaltavik.base.common.core.model.ui

data class AdditionalRepaymentDetailsTextBar(

    val startText: String?,

    val endText: String?,

    val repaymentDetailsTypeTextBar: RepaymentDetailsTypeTextBar
)
