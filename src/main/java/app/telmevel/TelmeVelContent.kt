package app.telmevel

import advertiser.AdvertiserDetailsResponse
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.apperror.AppErrorView
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

/** The advertiser as the offer screen shows it: its company name and the VAT id line. */
data class AdvertiserPresentationModel(val companyName: String, val vatLabel: Label)

fun AdvertiserDetailsResponse.toPresentationModel() = AdvertiserPresentationModel(
    companyName = companyName,
    vatLabel = Label.fromResource(R.string.sponsored_offer_screen_section_offer_source_vat_label, companyVatId),
)

/** The error view when [appErrorViewEntity] is set (its button retries), else [content]. */
@Composable
fun AppError(appErrorViewEntity: AppErrorViewEntity?, onRetryAction: () -> Unit, content: @Composable () -> Unit) {
    if (appErrorViewEntity == null) return content()
    AppErrorView(appErrorViewEntity, onRetryAction)
}

/**
 * The sponsored offer: what sponsoring means with the link to the advertising services (handed to
 * [onServiceLinkClick]), then the offer's source once [details] are loaded and why the offer is
 * shown, or a loader meanwhile.
 */
@Composable
fun TelmeVelContent(details: AdvertiserPresentationModel?, showLoader: Boolean, onServiceLinkClick: (String) -> Unit) {
    val link = stringResource(R.string.sponsored_offer_screen_section_about_sponsored_description_link)
    // It scrolls: on a small phone the reasons at its end run past the screen.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.sponsored_offer_screen_header_label), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(R.string.sponsored_offer_screen_section_about_sponsored_header_label))
            Text(stringResource(R.string.sponsored_offer_screen_section_about_sponsored_description))
            TextButton(onClick = { onServiceLinkClick(link) }) {
                Text(stringResource(R.string.sponsored_offer_screen_section_about_sponsored_description_link_text))
            }
            if (showLoader) {
                CircularProgressIndicator()
            } else if (details != null) {
                Text(stringResource(R.string.sponsored_offer_screen_section_offer_source_header_label))
                Text(stringResource(R.string.sponsored_offer_screen_section_offer_source_from_label))
                Text(details.companyName, style = MaterialTheme.typography.bodyLarge)
                Text(details.vatLabel.resolveComposable())
            }
        }
        // As TelmeVelSections.ScreenContent ends, at the edge (it pads itself): why the offer is shown.
        if (!showLoader) MatchingInfoSection()
    }
}
