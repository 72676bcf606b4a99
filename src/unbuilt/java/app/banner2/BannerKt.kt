/*
 * Draws a banner with Compose. banner picks the regular or compact style from LocalBannerStyles.
 * bannerLayout wraps the timer or additional-info extras into a content lambda and remaps the
 * callbacks. bannerContent then lays out a column with an optional title, a primary text, an
 * optional secondary text, the extras, an optional text button and link, and an optional filled
 * button to the right. All displayed data comes from the passed BannerState; only the interaction
 * sources of tappable labels are remembered locally.
 */
package app.banner2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.text
import app.ui.button.filledButton
import app.ui.button2.textButton
import app.ui.spacer.verticalSpacer
import app.ui.theme.LocalThemeTokens

/**
 * Lays out the banner body, in which the primary label is the only text always drawn. Each
 * callback is bound to one element: the title to onCloseClick, the primary label to onIconClick,
 * the text button to onClick, the link to onDismiss and the filled button to onSecondaryClick.
 */
@Composable
private fun bannerContent(
    style: BannerStyle,
    bannerState: BannerState,
    onClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onDismiss: () -> Unit,
    onIconClick: (() -> Unit)?,
    onCloseClick: (() -> Unit)?,
    content: (@Composable () -> Unit)?
) {
    val labelColor = bannerState.labelColor
    val secondaryButton = bannerState.secondaryButton
    // The text column is narrowed when a side button has to fit next to it
    val widthFraction = if (secondaryButton != null) 0.7f else 1.0f
    val primaryLabel = bannerState.primary
    val secondaryLabel = bannerState.secondary
    val titleLabel = bannerState.title
    // A null background color in the state falls back to the theme's surface color.
    val backgroundColor = bannerState.backgroundColor?.value
        ?: LocalThemeTokens.current.colors.surface.value
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .padding(horizontal = style.spacing.normal)
    ) {
        // When titleLabel is null, the elvis branch draws a small spacer instead, so the body
        // keeps a top gap.
        titleLabel?.let { title ->
            var titleModifier = Modifier
                .fillMaxWidth(widthFraction)
                .padding(top = style.spacing.normal)
            // The title only reacts to taps when a close handler is given; from bannerLayout one
            // always is, since onExtra is non-null there.
            if (onCloseClick != null) {
                titleModifier = titleModifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onCloseClick
                )
            }
            // When labelColor is set, it overrides the style colors of the title, primary and
            // secondary text, but not the link color.
            text(
                text = title.resolveComposable().uppercase(),
                color = labelColor?.value ?: style.titleColor,
                modifier = titleModifier,
                style = style.titleTextStyle
            )
        } ?: verticalSpacer(style.spacing.small)
        // With a secondary button, the left column takes 70% of the row, e.g. 252dp of 360dp, and
        // the weighted Box takes the remaining 108dp, its start padding included.
        Row {
            Column(modifier = Modifier.fillMaxWidth(widthFraction)) {
                var primaryModifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = style.spacing.small)
                if (onIconClick != null) {
                    primaryModifier = primaryModifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onIconClick
                    )
                }
                text(
                    text = primaryLabel.resolveComposable(),
                    color = labelColor?.value ?: style.bodyTextStyle.color,
                    modifier = primaryModifier,
                    style = style.bodyTextStyle
                )
                secondaryLabel?.let {
                    val secondaryModifier = Modifier.padding(bottom = style.spacing.normal)
                    text(
                        text = it.resolveComposable(),
                        color = labelColor?.value ?: style.secondaryTextStyle.color,
                        modifier = secondaryModifier,
                        style = style.secondaryTextStyle
                    )
                } ?: verticalSpacer(style.spacing.small)
                // The extras sit between the text block and the buttons and get the same bottom
                // padding as the other items.
                if (content != null) {
                    Box(modifier = Modifier.padding(bottom = style.spacing.normal)) {
                        content()
                    }
                }
                bannerState.primaryButton?.let { button ->
                    val buttonModifier = Modifier.padding(bottom = style.spacing.normal)
                    textButton(style.primaryButtonStyle, button.resolveComposable(), onClick, buttonModifier)
                }
                bannerState.link?.let { link ->
                    val linkModifier = Modifier
                        .padding(bottom = style.spacing.normal)
                        .clickable { onDismiss() }
                    text(
                        text = link.resolveComposable(),
                        color = style.linkColor,
                        modifier = linkModifier,
                        style = style.linkTextStyle
                    )
                }
            }
            // The filled button is aligned to the end of whatever width the text column leaves
            // over.
            secondaryButton?.let { button ->
                Box(
                    modifier = Modifier
                        .weight(1.0f)
                        .padding(start = style.spacing.buttonPadding),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    filledButton(style.secondaryButtonStyle, button.resolveComposable(), onSecondaryClick)
                }
            }
        }
    }
}

/**
 * Adapts banner's callbacks for bannerContent. The extras receive onDismiss, onIconClick and
 * onSecondaryClick directly. bannerContent instead gets onCloseClick as onClick, onClick as
 * onSecondaryClick, onTimerEnd as onDismiss, onAction as onIconClick and onExtra as onCloseClick,
 * so for example tapping the text button fires onCloseClick.
 */
@Composable
internal fun bannerLayout(
    style: BannerStyle,
    bannerState: BannerState,
    onClick: () -> Unit,
    onSecondaryClick: (Int) -> Unit,
    onDismiss: () -> Unit,
    onIconClick: () -> Unit,
    onCloseClick: () -> Unit,
    onTimerEnd: () -> Unit,
    onAction: () -> Unit,
    onExtra: () -> Unit
) {
    // Extra content is only shown when the banner carries a timer or additional info
    val content: (@Composable () -> Unit)? =
        if (bannerState.timer != null || bannerState.additionalInfo != null) {
            {
                bannerExtras(
                    bannerState = bannerState,
                    style = style,
                    onDismiss = onDismiss,
                    onIconClick = onIconClick,
                    onSecondaryClick = onSecondaryClick
                )
            }
        } else {
            // A null content makes bannerContent skip the extras Box entirely.
            null
        }
    bannerContent(
        style = style,
        bannerState = bannerState,
        onClick = onCloseClick,
        onSecondaryClick = onClick,
        onDismiss = onTimerEnd,
        onIconClick = onAction,
        onCloseClick = onExtra,
        content = content
    )
}

/**
 * This is the public entry point; apart from choosing the style, it passes every callback to
 * bannerLayout unchanged.
 */
@Composable
fun banner(
    bannerState: BannerState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onSecondaryClick: (Int) -> Unit,
    onDismiss: () -> Unit = {},
    onIconClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onTimerEnd: () -> Unit,
    onAction: () -> Unit,
    onExtra: () -> Unit
) {

    // When isCompact is true, compact() is used; otherwise regular(), both taken from the current
    // LocalBannerStyles value.
    val style =
        if (bannerState.isCompact.not()) LocalBannerStyles.current.regular() else LocalBannerStyles.current.compact()

    bannerLayout(
        style = style,
        bannerState = bannerState,
        onClick = onClick,
        onSecondaryClick = onSecondaryClick,
        onDismiss = onDismiss,
        onIconClick = onIconClick,
        onCloseClick = onCloseClick,
        onTimerEnd = onTimerEnd,
        onAction = onAction,
        onExtra = onExtra

    )

}
