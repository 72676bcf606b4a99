/*
 * Defines the two kinds of repayment details text bar, ACCOUNT and SUMMARY.
 */
package pl.jaltavik.base.common.core.model.ui

enum class RepaymentDetailsTypeTextBar {
    ACCOUNT, SUMMARY
}
