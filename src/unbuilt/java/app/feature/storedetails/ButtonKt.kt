/*
 * Composable building blocks for a full-width button: a surface, an optional leading icon, a title
 * with optional description, and an optional trailing action. styledButton nests the other pieces
 * in the Row that buttonSurface provides. One ColorState feeds every piece: its colors and its
 * tokens (sizes, paddings, spacings and text styles). variantButton picks that ColorState from a
 * StateFactory and forwards to styledButton. buttonRow is a separate, non-clickable layout that
 * reuses buttonImage and buttonText.
 */
package app.feature.storedetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.carousel.buttonGroup
import app.image2.ImageOptions
import app.image2.resourceImage
import app.feature.storedetails.Button
import app.ui.button2.ButtonStyle
import app.ui.semantics.withTestTag
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label

/**
 * Only the text gets weight 1f, so the icon and action keep their natural width and the text fills
 * the rest. The caller's modifier goes only to the surface; the icon and action start from a bare
 * Modifier.
 */
@Composable
fun styledButton(
    style: ColorState,
    label: Label,
    modifier: Modifier = Modifier,
    alignmentResolver: ContentScale = ContentScale.FillBounds,
    onClick: (() -> Unit)? = null,
    prefix: Image? = null,
    subtitle: Label? = null,
    supportingText: Label? = null,
    colors: ButtonStyle? = null,
    typography: TextStyle? = null
) {
    buttonSurface(style, onClick, modifier) {
        buttonImage(prefix, style, Modifier, alignmentResolver)
        buttonText(style, label, subtitle, typography, Modifier.weight(1f))
        buttonAction(style, supportingText, Modifier, colors)
    }
}

@Composable
fun variantButton(
    variant: StateFactory,
    isLoading: Boolean,
    label: Label,
    modifier: Modifier = Modifier,
    accessibilityProvider: ContentScale = ContentScale.FillBounds,
    onClick: (() -> Unit)? = null,
    prefix: Image? = null,
    subtitle: Label? = null,
    supportingText: Label? = null,
    typography: TextStyle? = null
) {
    // The variant provides a different style depending on the flag
    val colors = if (isLoading) variant.createTimedState() else variant.createPresenter()

    // Passing colors = null means a ThemeProvider state always uses its own actionButtonStyle
    // here. Clicks take effect only if the chosen state is a TimedState at runtime.
    styledButton(
        style = colors,
        label = label,
        modifier = modifier,
        alignmentResolver = accessibilityProvider,
        onClick = onClick,
        prefix = prefix,
        subtitle = subtitle,
        supportingText = supportingText,
        colors = null,
        typography = typography
    )
}

@Composable
fun buttonSurface(
    interactionResolver: ColorState,
    onClick: (() -> Unit)?,
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // Clip comes before background, so the rectangular fill is cut to the rounded corners. Any
    // clickable added below also sits after the clip, so its ripple stays inside the rounded
    // shape.
    val modifierChain = modifier
        .fillMaxWidth()
        .heightIn(min = interactionResolver.tokens.minHeight)
        .clip(RoundedCornerShape(interactionResolver.tokens.cornerRadius))
        .background(interactionResolver.backgroundColor, RectangleShape)

    // Only timed states react to clicks, and only when a click handler is given
    val stateProvider = interactionResolver as? TimedState
    // With any other state type, or a null onClick, the surface has no click semantics or ripple.
    // A handler passed alongside a non-TimedState has no effect.
    val finalizerModifier = if (stateProvider != null && onClick != null) {
        // The interaction source is remembered so that pressed state survives recomposition.
        modifierChain.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = stateProvider.rippleColor),
            role = Role.Button,
            onClick = onClick
        )
    } else {
        modifierChain
    }

    Box(modifier = finalizerModifier, contentAlignment = Alignment.Center) {
        // Padding sits inside the clickable Box, so the touch area covers the padding as well as
        // the content.
        Row(
            modifier = Modifier.padding(
                horizontal = interactionResolver.tokens.horizontalPadding,
                vertical = interactionResolver.tokens.verticalPadding
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}

/**
 * Draws prefix at tokens.iconSize, handing the given content scale to resourceImage through
 * ImageOptions.
 */
@Composable
fun buttonIcon(
    prefix: Image,
    colors: ColorState,
    accessibilityProvider: ContentScale
) {
    val iconModifier = Modifier.size(colors.tokens.iconSize)

    resourceImage(
        iconModifier,
        Modifier.size(colors.tokens.iconSize),
        ImageOptions(accessibilityProvider, null, 27),
        prefix
    )
}

@Composable
fun buttonImage(
    prefix: Image?,
    colors: ColorState,
    modifier: Modifier,
    accessibilityProvider: ContentScale
) {
    // When prefix is null, nothing is emitted, not even the end spacing, so the text starts right
    // at the surface padding.
    if (prefix != null) {
        val paddedModifier = modifier.padding(end = colors.tokens.iconSpacing)

        Row(modifier = paddedModifier) {
            if (colors is GroupedColorState) {
                // The same modifier reaches buttonGroup without the end padding that
                // paddedModifier adds to the outer Row.
                buttonGroup(colors.groupState, modifier) {
                    buttonIcon(prefix, colors, accessibilityProvider)
                }
            } else {
                buttonIcon(prefix, colors, accessibilityProvider)
            }
        }
    }
}

/**
 * Unlike styledButton, it has no surface, click handling, minimum height or inner padding, and no
 * trailing action. Here subtitle becomes the title line and supportingText the description.
 */
@Composable
fun buttonRow(
    colorState: ColorState,
    prefix: Image?,
    subtitle: Label,
    supportingText: Label?,
    typography: TextStyle?,
    modifier: Modifier,
    accessibilityProvider: ContentScale
) {
    val flexContainerModifier = modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(colorState.tokens.cornerRadius))
        .background(colorState.backgroundColor, RectangleShape)

    Row(modifier = flexContainerModifier) {
        // This alignment is applied in buttonImage to its wrapping Row, after the end padding, so
        // it centers the icon vertically. When the state is a GroupedColorState, it also goes to
        // buttonGroup.
        val verticalAlignState = Modifier.align(Alignment.CenterVertically)

        buttonImage(
            prefix = prefix,
            colors = colorState,
            modifier = verticalAlignState,
            accessibilityProvider = accessibilityProvider
        )

        // The labels take the remaining width
        val labelFlexModifier = Modifier.weight(1f).align(Alignment.CenterVertically)

        buttonText(
            colorState = colorState,
            label = subtitle,
            description = supportingText,
            typography = typography,
            modifier = labelFlexModifier
        )
    }
}

@Composable
fun buttonText(
    colorState: ColorState,
    label: Label,
    description: Label?,
    typography: TextStyle?,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // The test tags "title" and "description" let tests find each text node independently.
        val labelModifier = Modifier.fillMaxWidth().withTestTag("title")
        val title = label.resolve()
        // The typography override applies only to the title; the description always uses
        // tokens.descriptionTextStyle.
        val titleStyle = typography ?: colorState.tokens.titleTextStyle

        Text(
            text = title,
            modifier = labelModifier,
            color = colorState.titleColor,
            textAlign = TextAlign.Start,
            style = titleStyle
        )

        // Without a description, only the title is drawn, and descriptionSpacing is not applied.
        if (description != null) {
            val descriptionModifier = Modifier
                .fillMaxWidth()
                .padding(top = colorState.tokens.descriptionSpacing)
                .withTestTag("description")
            val descriptionText = description.resolve()

            Text(
                text = descriptionText,
                modifier = descriptionModifier,
                color = colorState.descriptionColor,
                textAlign = TextAlign.Start,
                style = colorState.tokens.descriptionTextStyle
            )
        }
    }
}

@Composable
fun buttonAction(
    colorState: ColorState,
    action: Label?,
    modifier: Modifier,
    actionStyle: ButtonStyle?,
) {
    // A null action draws nothing. A state that is neither ThemeProvider nor TextActionState also
    // draws nothing, even when an action is given.
    if (action != null) {
        when (colorState) {
            is ThemeProvider -> {
                val actionModifier = modifier.withTestTag("action")

                // A given style wins over the state's default one
                val activeStyle = actionStyle ?: colorState.actionButtonStyle

                // Only this branch adds the "action" test tag.
                Button(activeStyle, action.resolve(), null, actionModifier)
            }

            is TextActionState -> {
                val actionText = action.resolve()

                // The text is end-aligned and cut with an ellipsis after actionMaxLines lines. It
                // receives the bare modifier with no test tag.
                Text(
                    text = actionText,
                    modifier = modifier,
                    color = colorState.actionColor,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = colorState.actionMaxLines,
                    style = colorState.actionTextStyle
                )
            }

            else -> {
            }
        }
    }
}
