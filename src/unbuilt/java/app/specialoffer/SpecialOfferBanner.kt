/*
 * Draws a rounded, tappable promotional banner from BannerSpecialOfferProperties, with a centered
 * title and an optional close icon. SpecialOfferBanner resolves the content color once and passes
 * it to both the title and the icon. It then nests OfferContainer (a clipped, filled, clickable
 * box) around ColorBox (a centered column holding OfferTitle), and places OfferImage at the end
 * when a secondary action is given. Padding, corner radius and animation timing all come from the
 * theme's SpecialOfferBannerStyle.
 */
package app.specialoffer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import buttons.IconButton
import buttonstyles.LocalButtonStyles
import colors.toColor
import com.valvotra.thesign.resources.Image
import images.Tint
import locals.LocalDesignSystem
import locals.LocalIcons
import app.offer.banner.BannerSpecialOfferProperties
import styles.SpecialOfferBannerStyle
import theming.ComponentTheme
import tokens.ColorToken
import app.ui.text.AppText

/**
 * A tap anywhere on the banner calls bannerAction. A non-null secondaryAction is wired only to the
 * close icon.
 */
@Composable
fun SpecialOfferBanner(
    properties: BannerSpecialOfferProperties,
    bannerAction: () -> Unit,
    modifier: Modifier = Modifier,
    secondaryAction: (() -> Unit)?
) {
    // The style is read once and reused for the color fallback, the vertical padding and both
    // animation specs.
    val style = properties.theme.style
    // An explicit content color wins over the one derived from the background
    val contentColor = properties.contentColor?.toColor()
        ?: style.contentColorFor(properties.backgroundColor.toColor())
    // Enter and exit build the same tween, so changing style.animationDuration or animationEasing
    // affects both directions. animateContentSize on the outer modifier animates size changes,
    // such as the title growing from one line to two.
    AnimatedVisibility(
        visible = true,
        modifier = modifier.animateContentSize(),
        enter = expandVertically(
            animationSpec = tween(durationMillis = style.animationDuration, easing = style.animationEasing)
        ),
        exit = shrinkVertically(
            animationSpec = tween(durationMillis = style.animationDuration, easing = style.animationEasing)
        )
    )
    {
        // The caller's modifier is applied only on AnimatedVisibility, so its padding or size
        // applies once, outside the animated content.
        OfferContainer(
            theme = properties.theme,
            color = properties.backgroundColor,
            bannerAction = bannerAction,
            modifier = Modifier
        ) {
            // BoxScope alignment centers the title across the full container width. Box stacks its
            // children, so the icon is drawn in the same area rather than pushing the title aside.
            ColorBox(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(vertical = style.contentVerticalPadding),
                color = properties.backgroundColor.toColor()
            ) {
                // The content color is always passed here, so OfferTitle's own fallback applies
                // only when it is called with null elsewhere.
                OfferTitle(
                    theme = properties.theme,
                    text = properties.text,
                    backgroundColor = properties.backgroundColor.toColor(),
                    color = contentColor
                )
            }

            // With no secondary action, no icon is composed and bannerAction is the only tap
            // handler.
            if (secondaryAction != null)
                OfferImage(
                    theme = properties.theme,
                    color = contentColor,
                    action = secondaryAction,
                    modifier = Modifier.align(Alignment.CenterEnd)
                )
        }
    }
}

/**
 * OFFER MAIN CONTAINER
 */

@Composable
fun OfferContainer(
    theme: ComponentTheme<SpecialOfferBannerStyle>,
    color: ColorToken,
    bannerAction: () -> Unit,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // clip comes before background so the fill follows the rounded corners, and clickable comes
    // after clip so its press indication is drawn inside the rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(theme.style.cornerRadius))
            .background(color = color.toColor())
            .clickable { bannerAction() }
    ) {
        content()
    }
}

/**
 * DISPLAY IMAGE FOR OFFER BANNER
 */
@Composable
fun OfferImage(
    theme: ComponentTheme<SpecialOfferBannerStyle>,
    color: Color?,
    action: () -> Unit,
    modifier: Modifier
) {
    // The start and end paddings are separate style values, so the gap to the title and the gap to
    // the banner edge can differ.
    val style = theme.style
    val startPadding = style.closeButtonStartPadding
    val paddedModifier = modifier.padding(start = startPadding, end = style.closeButtonEndPadding)
    // The button style and icon resource come from composition locals, so the icon follows
    // whatever design system is provided above this call.
    val buttonStyle = LocalButtonStyles.current.closeButton
    val iconRes = LocalIcons.current.close.resId

    IconButton(
        buttonStyle,
        action,
        paddedModifier,
        Image.ResourceImage(iconRes, Tint(color!!))
    )
}

/**
 * OFFER CONTAINER FOR COLOR BOX
 */
@Composable
fun ColorBox(
    color: Color,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {

    // The caller's padding is applied before background, so the color fills only the area inside
    // that padding.
    Column(
        modifier = modifier.background(color = color),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
}

/**
 * OFFER TITLE
 */
@Composable
fun OfferTitle(
    theme: ComponentTheme<SpecialOfferBannerStyle>,
    text: String,
    backgroundColor: Color,
    color: Color?
) {
    val style = theme.style
    // Without an explicit color, the text color is derived from the background the same way the
    // banner does it.
    val textColor = color ?: style.contentColorFor(backgroundColor)
    // Row alignment follows the number of laid out text lines
    var verticalAlignment by remember { mutableStateOf(Alignment.Top) }
    // The same medium spacing is read again for the end padding, so both sides match.
    val spacing = LocalDesignSystem.current.spacing.medium

    Row(
        modifier = Modifier.padding(start = spacing, end = LocalDesignSystem.current.spacing.medium),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = verticalAlignment
    ) {
        // After each layout the callback sets the alignment, and changing that state recomposes
        // the Row. For example, a title that wraps to two lines (maxLines is 2, and longer text is
        // ellipsized) gives lineCount 2, so the Row uses Top. A one-line title gives
        // CenterVertically. Until the first layout reports back, the initial Top is used.
        AppText(
            text = text,
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            onTextLayout = { result ->
                verticalAlignment = if (result.lineCount > 1) Alignment.Top else Alignment.CenterVertically
            },
            style = style.textStyle
        )
    }

}
