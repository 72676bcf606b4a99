/*
 * Lets code outside the view model run its resendCode step.
 */
package app.orders

internal suspend fun JalreNoSmsCodeViewModel.resendCodeContinuation() {
    resendCode()
}
