/*
 * Builds a banner card in Compose: CardWithImage places an optional tinted icon next to a text
 * column inside a rounded, colored row. All colors come from one ColorTokens value, and spacing,
 * sizes and text styles are read from LocalThemeTokens at composition. CardContent stacks an
 * optional title, the description and an optional action label. The click handler reaches only
 * that label, so a card without a subtitle has no clickable area.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.spacer.VerticalSpacer
import app.ui.product.AppImage
import app.ui.testing.testId
import app.ui.text.AppText
import app.ui.theme.LocalThemeTokens
import app.ui.tokens.Radius
import com.valvotra.thesign.resources.Image

/**
 * A banner card composed of container + image + content.
 * Optional title above description; optional subtitle action label under description.
 */
@Composable
fun CardWithImage(
    style: ColorTokens,
    description: String,
    modifier: Modifier = Modifier,
    image: Image.ResourceImage? = null,
    title: String? = null,
    subtitle: String? = null,
    onClick: () -> Unit = {}
) {
    // The caller's modifier styles only the outer row; CardContent gets a bare Modifier, so size
    // or test tags passed in never reach the text column.
    CardContainer(colors = style, modifier = modifier) {
        CardImage(ccs = style, image = image)
        CardContent(
            ccs = style,
            description = description,
            title = title,
            subtitle = subtitle,
            onClick = onClick,
            modifier = Modifier
        )
    }
}

// ========= Granular components =========

@Composable
fun CardContainer(
    colors: ColorTokens,
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // Clipping comes before the background, so the rectangular fill is cut to the card radius.
    // Padding comes after it, so the end gap stays inside the colored area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Radius.card))
            .background(colors.backgroundColor, shape = RectangleShape)
            .padding(end = LocalThemeTokens.current.spacing.containerEnd)
    ) {
        content()
    }
}

/**
 * Renders the tappable label under the description. Clipping before clickable keeps the ripple
 * inside the rounded corners. The remembered interaction source keeps press state across
 * recompositions.
 */
@Composable
fun ActionLabel(
    colors: ColorTokens,
    text: String,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .height(LocalThemeTokens.current.sizes.actionHeight)
            .clip(RoundedCornerShape(Radius.card))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colors.rippleColor),
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        AppText(
            text = text,
            style = LocalThemeTokens.current.typography.button.label,
            modifier = Modifier,
            color = colors.actionColor,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun CardImage(
    ccs: ColorTokens,
    image: Image.ResourceImage?
) {
    // The Box and its start inset are emitted even when image is null, so the text column still
    // keeps its distance from the card's left edge.
    Box(
        modifier = Modifier.padding(start = LocalThemeTokens.current.spacing.cardInset)
    ) {
        image?.let {
            val painter = painterResource(image.resId)
            // A null contentDescription marks the icon as decorative for accessibility. The tint
            // replaces the resource's own colors with iconTint. The 14.dp top offset is fixed
            // rather than taken from theme tokens.
            AppImage(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 14.dp, end = LocalThemeTokens.current.spacing.imageEnd)
                    .size(LocalThemeTokens.current.sizes.icon),
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(ccs.iconTint)
            )
        }
    }
}

@Composable
fun CardContent(
    ccs: ColorTokens,
    description: String,
    title: String?,
    subtitle: String?,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Bottom padding depends on whether an action label follows: with subtitle "Learn more" it is
    // actionBottom, and with a null subtitle it is contentBottom.
    Column(
        modifier = modifier
            .padding(
                top = LocalThemeTokens.current.spacing.cardInset,
                bottom = if (subtitle == null) LocalThemeTokens.current.spacing.contentBottom else LocalThemeTokens.current.spacing.actionBottom
            ),
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer is inside the let, so titleGap appears only when a title is shown.
        title?.let {
            AppText(
                text = it,
                style = LocalThemeTokens.current.typography.title,
                modifier = Modifier.testId("title"),
                color = ccs.titleColor,
            )
            VerticalSpacer(LocalThemeTokens.current.spacing.titleGap)
        }
        // The description is always rendered, even when it is an empty string.
        AppText(
            text = description,
            style = LocalThemeTokens.current.typography.body,
            modifier = Modifier.testId("description"),
            color = ccs.descriptionColor,
        )
        // Unlike title and description, the label carries no testId.
        subtitle?.let { ActionLabel(colors = ccs, text = it, onClick = onClick) }
    }
}
