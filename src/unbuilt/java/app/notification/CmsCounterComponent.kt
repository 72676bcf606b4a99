/*
 * Compose UI for a promotion detail screen that turns a PromotionScreenState into exactly one of a
 * loading indicator, an error view or the promotion content, and reports user actions back as
 * PromotionEvent values through one callback. PromotionScreen picks the branch;
 * PromotionScreenScaffold then stacks the headline and description, the code section and an
 * optional button inside a titled screen with back handling. The code section and its inner
 * message share one rule: a code is shown only when it is non-empty and its CodeType is not
 * UNKNOWN_TYPE.
 */
package app.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import button.ButtonText
import buttonstyle.LocalButtonStyles
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Label
import common.CodeFrame
import common.get
import common.linkText
import designtext.AppLinkText
import app.ui.text.AppText
import errorview.AppErrorView
import icons.codeIcon
import image.DisplayImage
import app.image2.ImageOptions
import image.ImageUrl
import loading.LoadingIndicator
import login.LoginChooser
import media.MediaLink
import app.media2.ThemeMediaImageItem
import pl.jaltavik.eobuwieapp.R
import promotion.PromotionEvent
import promotion.PromotionScreenState
import promotion.PromotionViewEntity
import app.account.CodeType
import screen.showScreen
import section.showStyledLabelSection
import spacing.VerticalSpace
import stripe.LocalStripeColors
import app.ui.theme.LocalThemeTokens

/**
 * Fixed card width in dp; nothing in this file reads it.
 */
val cardWidth = 200.dp

@Composable
fun PromotionMessageSection(message: String?, codeType: CodeType, onClick: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(LocalThemeTokens.current.spacing.contentGap)) {
        if (!message.isNullOrEmpty() && codeType != CodeType.UNKNOWN_TYPE) {
            PromotionMessage(requireNotNull(message), codeType)
        }
        TermsLink(onClick)
    }
}

@Composable
fun PromotionMessage(message: String, codeType: CodeType) {
    // The text colour comes from the CodeType, so each code type shows in its own colour.
    CodeFrame {
        AppText(
            text = message,
            color = codeType.color
        )
    }
}

@Composable
fun TermsLink(onClick: () -> Unit) {
    AppLinkText(
        text = linkText(stringResource(R.string.promotion_screen_terms_link)),
        style = LocalThemeTokens.current.text.regular.small,
        color = LocalThemeTokens.current.colors.content.secondary,
        textDecoration = TextDecoration.Underline,
        onClick = { onClick() }
    )
}

@Composable
fun Subtitle(text: String) {
    AppText(
        text = text,
        style = LocalThemeTokens.current.text.regular.small,
        color = LocalThemeTokens.current.colors.content.secondary
    )
}

@Composable
fun PromotionScreenScaffold(
    promoData: PromotionViewEntity,
    onCodeCopy: () -> Unit,
    onLinkClick: () -> Unit,
    onBackPressed: () -> Unit
) {
    // The three sections are emitted in this order, so the screen reads as details, then code,
    // then the optional button.
    showScreen(
        title = stringResource(R.string.promotion_screen_title),
        onBack = onBackPressed,
        content = {
            PromotionDetails(promoData = promoData)
            PromotionCodeSection(promoData = promoData, onCopy = onCodeCopy)
            PromotionLinkSection(promoData = promoData, onClick = onLinkClick)
        }
    )
}

@Composable
fun PromotionDetails(promoData: PromotionViewEntity) {
    AppText(
        text = promoData.headline,
        modifier = Modifier.fillMaxWidth(),
        style = LocalThemeTokens.current.headings.regular.medium
    )
    // Keeps the theme's content gap between headline and description.
    VerticalSpace(LocalThemeTokens.current.spacing.contentGap)
    AppText(
        text = promoData.description,
        modifier = Modifier.fillMaxWidth(),
        style = LocalThemeTokens.current.text.regular.medium
    )
}

@Composable
fun PromotionCodeSection(promoData: PromotionViewEntity, onCopy: () -> Unit) {
    VerticalSpace(LocalThemeTokens.current.spacing.topGap)
    val stripeColors = LocalStripeColors.current
    val icon = codeIcon()
    val code = promoData.code
    val reason = promoData.unavailabilityReasonMessage
    val codeType = promoData.codeType
    // A usable code gets the code label, otherwise the reason why the promotion is unavailable is shown
    val text = when {
        // Example: code "ABC" with type UNKNOWN_TYPE and reason "Expired" fails this branch and
        // shows the reason label instead; PromotionMessageSection below then hides the code and
        // leaves only the terms link.
        !code.isNullOrEmpty() && codeType != CodeType.UNKNOWN_TYPE -> Label.resource(
            R.string.promotion_screen_code_label
        )
        !reason.isNullOrEmpty() -> Label.text(reason)
        else -> null
    }
    val color = LocalThemeTokens.current.colors.surface.primary
    showStyledLabelSection(
        icon,
        text,
        stripeColors.of(color),
        content = { PromotionMessageSection(promoData.code, promoData.codeType, onCopy) }
    )
}

@Composable
fun PromotionLinkSection(promoData: PromotionViewEntity, onClick: () -> Unit) {
    val button = promoData.button
    // A null button text means the promotion has no link, so both the gap and the button are
    // skipped.
    if (button != null) {
        VerticalSpace(LocalThemeTokens.current.spacing.sectionGap)
        ButtonText(
            modifier = Modifier.fillMaxWidth(),
            style = LocalButtonStyles.current.secondary,
            text = button,
            onClick = onClick
        )
    }
}

@Composable
fun ErrorContent(model: AppErrorViewEntity, onRetry: () -> Unit) {
    AppErrorView(model = model, onRetry = onRetry)
}

@Composable
fun WebContent(item: ThemeMediaImageItem) {
    val modifier = Modifier.fillMaxWidth()
    val options = ImageOptions()
    // The item is resolved to a MediaLink, and its url is what gets loaded.
    val uri: MediaLink = item.get()
    DisplayImage(modifier, modifier, options, ImageUrl(url = uri.url))
}

@Composable
fun PromotionScreen(
    screenState: PromotionScreenState,
    callback: (PromotionEvent) -> Unit,
    onBackPressed: () -> Unit
) {
    // Composed on every state, before the branch below, so a login result is forwarded as
    // LoginResult even while loading or showing an error.
    LoginChooser(callback = { callback(PromotionEvent.LoginResult(it)) })
    val error: AppErrorViewEntity? = screenState.error

    // Order sets priority: loading beats an error and an error beats content, so a stale promotion
    // is hidden while reloading; if none match, only the login chooser is composed.
    when {
        screenState.isLoading -> LoadingIndicator()
        error != null -> ErrorContent(model = error, onRetry = { callback.invoke(PromotionEvent.Retry) })
        screenState.promotion != null -> PromotionScreenScaffold(
            promoData = screenState.promotion,
            onCodeCopy = { callback.invoke(PromotionEvent.Copy) },
            onLinkClick = { callback.invoke(PromotionEvent.Link) },
            onBackPressed = onBackPressed
        )
    }
}
