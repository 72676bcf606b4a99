package dalsabex

import app.common.checkableAgreements
import app.common.requiredAgreements
import app.notify.availability.NotificationAgreementCheckbox
import app.text.asLabel
import kotlinx.coroutines.CoroutineScope

/**
 * Any exception from getAgreements propagates to the caller, leaving isLoadingAgreements for its
 * error handler to reset.
 */
suspend fun CoroutineScope.loadAgreements(viewModel: ProductAvailabilityNotifyViewModel) {
    // Load the agreements shown on the product availability screen
    viewModel.agreements = viewModel.getProductAvailabilityNotificationAgreementsUseCase.repository.getAgreements()
    // Refresh state
    viewModel.state.value = viewModel.state.value.copy(
        isLoadingAgreements = false,
        agreementCheckboxes = viewModel.agreements.checkableAgreements().map { agreement ->
            NotificationAgreementCheckbox(
                agreementId = agreement.id.value,
                label = agreement.name.asLabel(),
                checked = agreement.marketingConfirmation == true,
                required = agreement.isRequired,
                error = null,
                link = agreement.link?.url,
            )
        },
        requiredAgreementText = viewModel.agreements.requiredAgreements().joinToString(
            separator = "<br>".repeat(2)
        ) { it.name }
    )
}
