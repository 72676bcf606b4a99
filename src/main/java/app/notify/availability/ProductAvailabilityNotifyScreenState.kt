/*
 * Immutable state of the availability-notification screen, changed by copying;
 * withRefreshedButtonState derives the subscribe button from the checkbox errors.
 */
package app.notify.availability

import button.ButtonState
import snackbar.SnackbarState
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

data class ProductAvailabilityNotifyScreenState(
    val size: String,
    val isLoadingAgreements: Boolean,
    val agreementCheckboxes: List<NotificationAgreementCheckbox>,
    val requiredAgreementText: String,
    val subscribeButtonState: ButtonState,
    val snackbarState: SnackbarState?,
) {
    /**
     * Initial state: agreements still loading, empty required text, active button, no snackbar.
     */
    constructor(size: String, agreementCheckboxes: List<NotificationAgreementCheckbox>) : this(
        size = size,
        isLoadingAgreements = true,
        agreementCheckboxes = agreementCheckboxes,
        requiredAgreementText = "",
        subscribeButtonState = ButtonState.ACTIVE,
        snackbarState = null
    )

    /**
     * A body property, so equals and copy ignore it and each instance builds it anew.
     */
    val requiredFieldError: Label = Label.fromResource(
        R.string.common_error_required_field
    )

    fun withRefreshedButtonState(): ProductAvailabilityNotifyScreenState = copy(
        subscribeButtonState = when {
            // One checkbox with an error disables the button; an empty list keeps it active.
            agreementCheckboxes.any { it.errorMessage != null } -> ButtonState.DISABLED
            else -> ButtonState.ACTIVE
        },
    )
}
