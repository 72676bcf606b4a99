/*
 * Lets code outside the view model run its verifyCode step.
 */
package app.orders

internal suspend fun JalreNoSmsCodeViewModel.verifyCodeContinuation() {
    verifyCode()
}
