/*
 * Lets code outside the view model run its confirmSms step.
 */
package app.orders

internal suspend fun JalreNoSmsCodeViewModel.confirmSmsContinuation() {
    confirmSms()
}
