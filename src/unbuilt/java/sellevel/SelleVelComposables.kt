package sellevel

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import clickabletext.ClickableAppText
import composeutils.ThemedContent
import composeutils.parseHtml
import composeutils.resolveImage
import errorview.AppErrorView
import app.image2.ImageOptions
import image.ImageUrl
import image.RemoteImage
import app.media2.ThemeMediaImageItem
import discount2.SelleVel
import progress.ProgressIndicator
import spacing.AppDivider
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
    // The loading indicator replaces all content, including any error or discount already held.
    if (isLoading) {
        ProgressIndicator()
    } else {
        // When both error and discount are null, nothing is drawn.
        when {
            screenState.error != null -> {
                // Retry resends LoadIntent, which refetches only while no discount is held.
                AppErrorView(appError = screenState.error, onRetryClick = { callback(LoadIntent) }, modifier = Modifier.fillMaxSize())
            }

            screenState.discount != null -> {
                DiscountCard(
                    discount = screenState.discount!!,
                    onLinkClick = { callback(OnLinkClick(it)) },
                    onCopy = { callback(OnLinkClick("")) },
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
    // The scaffold gets the discount name as its title, with false and null for its other options.
    SelleVelScaffold(discount.name, false, null, onBack) {
        DiscountDetails(discount, onCopy, onLinkClick)
    }
}

@Composable
private fun WebContent(
    text: String,
    onLinkClick: (String) -> Unit,
) {
    val annotatedText = parseHtml(text)
    val modifier = Modifier.fillMaxWidth()
    val style = LocalAppTypography.current.bodyStyle()
    // Forwards the link annotated at the clicked character offset
    val onClick = remember(annotatedText, onLinkClick) {
        { offset: Int ->
            annotatedText.getStringAnnotations(offset, offset).firstOrNull()?.let { onLinkClick(it.item) }
            // Explicit Unit keeps the lambda's return type Unit whatever the let expression
            // yields.
            Unit
        }
    }
    ClickableAppText(style, annotatedText, modifier, onClick = onClick)
}

@Composable
private fun LinkContent(link: ThemeMediaImageItem) {
    val modifier = Modifier.fillMaxWidth()
    val url = resolveImage(link).url
    // The same full-width modifier is passed for both modifier parameters.
    RemoteImage(modifier, modifier, ImageOptions(), ImageUrl(url))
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
    // The divider is drawn only when showDivider is false.
    if (!showDivider) {
        AppDivider(LocalAppTheme.current.colors.divider)
    }
}
