package app.productavailability

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import app.button.LargeButton
import app.notify.availability.NotificationAgreementCheckbox
import app.notify.availability.ProductAvailabilityNotifyScreenState
import notifications.MessageSnackbar
import pl.jaltavik.eobuwieapp.R

/**
 * The notify sheet: its title and the chosen size, one checkbox per optional agreement (a click sends
 * [OnAgreementCheckboxClick], a link in its text [OnAgreementLinkClick]), the required agreements as
 * text, the subscribe button ([ScreenAction]) in the state's button state, and the state's snackbar.
 */
@Composable
fun ProductAvailabilityNotifyScreen(
    state: ProductAvailabilityNotifyScreenState,
    onEvent: (UiEvent) -> Unit,
) {
    // Links in agreement texts open through the view model.
    val links = LinkInteractionListener { link -> (link as? LinkAnnotation.Url)?.let { onEvent(OnAgreementLinkClick(it.url)) } }
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.product_availability_notify_screen_title), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.product_availability_notify_size_label, state.size), style = MaterialTheme.typography.bodyMedium)
        state.agreementCheckboxes.forEach { AgreementRow(it, links, onEvent) }
        if (state.requiredAgreementText.isNotEmpty()) {
            Text(AnnotatedString.fromHtml(state.requiredAgreementText, linkInteractionListener = links), style = MaterialTheme.typography.bodySmall)
        }
        LargeButton(
            onClick = { onEvent(ScreenAction) },
            label = stringResource(R.string.product_availability_notify_notify_button),
            state = state.subscribeButtonState,
        ) { }
    }
    // No event of this screen clears the state's snackbar: the snackbar hides the one dismissed, the next refusal's shows.
    MessageSnackbar(state.snackbarState) { }
}

/** One optional agreement: the whole row toggles its box; its error, when it has one, shows below. */
@Composable
private fun AgreementRow(checkbox: NotificationAgreementCheckbox, links: LinkInteractionListener, onEvent: (UiEvent) -> Unit) {
    Column {
        Row(
            Modifier.fillMaxWidth().toggleable(checkbox.checked, role = Role.Checkbox) {
                onEvent(OnAgreementCheckboxClick(checkbox.agreementId, it))
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(checked = checkbox.checked, onCheckedChange = null)
            Text(AnnotatedString.fromHtml(checkbox.text.resolveComposable(), linkInteractionListener = links), style = MaterialTheme.typography.bodyMedium)
        }
        checkbox.errorMessage?.let {
            Text(it.resolveComposable(), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}
