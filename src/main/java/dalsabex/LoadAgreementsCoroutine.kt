/*
 * Fetches the stock-alert agreements into the view model, then rebuilds its screen state in a
 * single copy. Loading is cleared, and each checkable agreement becomes a checkbox that starts
 * checked only when its marketing confirmation is true. Required agreement names are joined with
 * two break tags, so names A and B give "A<br><br>B".
 */
package dalsabex

import app.common.checkableAgreements
import app.common.requiredAgreements
import app.notify.availability.NotificationAgreementCheckbox
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.CoroutineScope

/**
 * If the fetch throws, the state copy below never runs; the caller's onError clears the loading
 * flag instead.
 */
suspend fun CoroutineScope.loadAgreements(viewModel: ProductAvailabilityNotifyViewModel) {
    // Load the agreements shown on the product availability screen
    viewModel.agreements = viewModel.getProductAvailabilityNotificationAgreementsUseCase.productNetwork.fetchStockAlertAgreements()
    // Refresh state
    viewModel.state.value = viewModel.state.value.copy(
        isLoadingAgreements = false,
        agreementCheckboxes = viewModel.agreements.checkableAgreements().map { agreement ->
            NotificationAgreementCheckbox(
                agreementId = agreement.id.value,
                text = Label.fromText(agreement.name),
                checked = agreement.marketingConfirmation == true,
                isRequired = agreement.isRequired,
                errorMessage = null,
                analyticsLabel = agreement.analyticsLabel,
            )
        },
        requiredAgreementText = viewModel.agreements.requiredAgreements().joinToString(
            separator = "<br>".repeat(2)
        ) { it.name }
    )
}
