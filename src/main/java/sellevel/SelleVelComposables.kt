/*
 * Draws the discount screen from a SelleVelScreenState. SelleVelContent shows a spinner, an error
 * view or the discount card, and sends the user's actions back through the callback as
 * SelleVelIntent values. DiscountCard wraps DiscountDetails in SelleVelScaffold. DiscountDetails
 * stacks the image, the HTML description, the code row, the numbered steps and the footer. Link
 * taps and the retry button reach the view model as intents, while copying the code and going back
 * are handled without it.
 */
package sellevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import pl.jaltavik.eobuwieapp.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.text.ClickableText
import composeutils.ThemedContent
import composeutils.parseHtml
import app.image.rememberImageUrl
import app.apperror.AppErrorView
import app.image2.ImageOptions
import app.image2.RemoteImage
import app.media2.ThemeMediaImageItem
import discount2.SelleVel
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import app.ui.spacer.HorizontalSpacer
import app.ui.text.AppText
import textstyles.LocalAppTypography
import app.ui.theme.LocalAppTheme

@Composable
internal fun SelleVelContent(
    screenState: SelleVelScreenState,
    callback: (SelleVelIntent) -> Unit,
    isLoading: Boolean,
    onBackPressed: () -> Unit,
) {
    // Loading takes priority, so a stored error or discount stays hidden while a load runs.
    if (isLoading) {
        CircularProgressIndicator()
    } else {
        // An error takes priority over a discount; with neither set, this branch draws nothing.
        when {
            screenState.error != null -> {
                // Retry sends LoadIntent again, which fetches only when the state holds no
                // discount.
                AppErrorView(viewEntity = screenState.error, onPrimaryClick = { callback(LoadIntent) })
            }

            screenState.discount != null -> {
                // Copying uses the platform clipboard here and reads the code from screenState at
                // click time, without going through the view model.
                val clipboardManager = LocalClipboardManager.current
                DiscountCard(
                    discount = screenState.discount!!,
                    onLinkClick = { callback(OnLinkClick(it)) },
                    onCopy = { clipboardManager.setText(AnnotatedString(screenState.discount!!.code)) },
                    onBack = onBackPressed,
                )
            }
        }
    }
}

@Composable
internal fun Title(
    text: String,
) {
    ThemedContent {
        AppText(text = text)
    }
}

@Composable
internal fun DiscountCard(
    discount: SelleVel,
    onLinkClick: (String) -> Unit,
    onCopy: () -> Unit,
    onBack: () -> Unit,
) {
    SelleVelScaffold(discount.title, false, null, onBack) {
        DiscountDetails(discount, onCopy, onLinkClick)
    }
}

@Composable
private fun WebContent(
    text: String,
    onLinkClick: (String) -> Unit,
) {
    // The click handler below looks up string annotations in this result at the clicked offset and
    // uses only the first one, so a click on plain text is ignored.
    val annotatedText = parseHtml(text)
    val modifier = Modifier.fillMaxWidth()
    val style = LocalAppTypography.current.bodyStyle()
    // Forwards the link annotated at the clicked character offset
    val onClick = remember(annotatedText, onLinkClick) {
        { offset: Int ->
            annotatedText.getStringAnnotations(offset, offset).firstOrNull()?.let { onLinkClick(it.item) }
            // Ending the lambda with Unit gives it the type (Int) -> Unit that ClickableText
            // expects, rather than the nullable result of let.
            Unit
        }
    }
    ClickableText(annotatedText, modifier, style, onClick = onClick)
}

@Composable
private fun LinkContent(link: ThemeMediaImageItem) {
    val modifier = Modifier.fillMaxWidth()
    // The theme media item is resolved to a URL before it is handed to RemoteImage.
    val url = rememberImageUrl(link).url
    RemoteImage(modifier, url, {}, ImageOptions())
}

@Composable
private fun StepItem(
    number: Int,
    text: String,
    showDivider: Boolean,
) {
    Row {
        AppText(text = "$number.", style = LocalAppTheme.current.typography.body.regular)
        HorizontalSpacer(8)
        AppText(text = text, modifier = Modifier.fillMaxWidth(), style = LocalAppTheme.current.typography.body.regular)
    }
    // DiscountDetails passes index == lastIndex, so a divider is drawn under every step except the
    // last, and a single step gets none.
    if (!showDivider) {
        HorizontalDivider(color = LocalAppTheme.current.colors.divider)
    }
}

/**
 * DiscountCard's body: the discount's image, header, description (its links
 * go to [onLinkClick]), code with a copy button calling [onCopy], numbered steps and footer, one
 * under another.
 */
@Composable
internal fun DiscountDetails(
    discount: SelleVel,
    onCopy: () -> Unit,
    onLinkClick: (String) -> Unit,
) {
    val theme = LocalAppTheme.current
    Column(
        modifier = Modifier.padding(horizontal = theme.spacing.screenPadding),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.small),
    ) {
        LinkContent(discount.image)
        AppText(text = discount.header, style = theme.typography.header.bold)
        WebContent(discount.description, onLinkClick)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the code fill the remaining width, which keeps the copy button at
            // the end of the row.
            AppText(text = discount.code, modifier = Modifier.weight(1f), style = theme.typography.header.bold)
            TextButton(onClick = onCopy) {
                AppText(text = stringResource(R.string.discount_details_copy_code))
            }
        }
        // Steps are numbered from 1, so the entry at index 2 shows as "3.".
        discount.instructionSteps.forEachIndexed { index, step ->
            StepItem(index + 1, step, index == discount.instructionSteps.lastIndex)
        }
        AppText(text = discount.footer, style = theme.typography.caption)
    }
}
