/*
 * Resets one address form field through its registered handler and action.
 */
package app.checkout.form

import addressform.AddressFormField
import actions.ResetAction
import handlers.CategoriesViewModel

internal suspend fun resetField(
    type: AddressFormField?,
    handlersByType: Map<AddressFormField, CategoriesViewModel>,
    actionsByType: Map<AddressFormField, ResetAction>
) {
    // A null type does nothing; the handler reset runs before the action, and a missing map entry
    // skips only its own step.
    type?.let {
        handlersByType[it]?.let { handler -> CategoriesViewModel.reset(handler) }
        actionsByType[it]?.run(null)
    }
}
