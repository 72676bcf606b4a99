/*
 * Renders a themed dialog card in Compose, with an optional image, an optional title, a
 * description and up to two buttons. Dialog builds a clipped, padded column and passes the same
 * CardTheme to DialogImage, TitleText, DescriptionText and DialogButtons, which read their sizes,
 * text styles and button styles from it. DialogButtons chooses a layout from which button texts
 * are non-null. When both are present, ButtonPair first measures both buttons and then composes
 * either a centered row or a stacked column. Explicit color arguments replace the theme colors
 * only when they are non-null, and test tags are fixed strings added only when a DialogTestTags
 * object is passed; only its presence is checked.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import buttons.AppButton
import buttonstyles.ButtonStyle
import com.valvotra.thesign.resources.Image
import dialogtheme.CardTheme
import images.DrawableImage
import images.NetworkImage
import testtags.withTestTag
import app.ui.text.AppText

/**
 * Lays out a single column whose children are placed in this order: image, title, description and
 * buttons. Any nullable color left null falls back to the matching CardTheme color.
 */
@Composable
fun Dialog(
    style: CardTheme,
    descriptionText: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    primaryButtonText: String? = null,
    secondaryButtonText: String? = null,
    image: Image? = null,
    textColor: Color? = null,
    backgroundColor: Color? = null,
    primaryButtonTextColor: Color? = null,
    primaryButtonBackgroundColor: Color? = null,
    testTags: DialogTestTags? = null,
    onClickPrimary: () -> Unit = {},
    onClickSecondary: () -> Unit = {},
) {
    // The rounded clip is applied before the background, so the background fills the outer
    // bounds with rounded corners. The padding then insets the children inside the clipped
    // card.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(style.dimensions.cornerRadius))
            .background(backgroundColor ?: style.backgroundColor)
            .padding(
                horizontal = style.dimensions.horizontalPadding,
                vertical = style.dimensions.verticalPadding
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When image is null this emits nothing, so the title or description becomes the top
        // child.
        DialogImage(image, style)
        if (title != null) {
            // The title always receives a null tag, so it stays untagged even when testTags is
            // given.
            TitleText(title, style, textColor, null)
        }
        // Test tags are only applied when tags are supplied
        DescriptionText(
            descriptionText,
            style,
            textColor,
            if (testTags != null) "descriptionDialog" else null
        )
        // If both button texts are null, DialogButtons matches no branch and the card ends with
        // the description.
        DialogButtons(
            primaryButtonText = primaryButtonText,
            secondaryButtonText = secondaryButtonText,
            primaryButtonTextColor = primaryButtonTextColor,
            primaryButtonBackgroundColor = primaryButtonBackgroundColor,
            style = style,
            primaryTestTag = if (testTags != null) "buttonPositive" else null,
            secondaryTestTag = if (testTags != null) "buttonNegative" else null,
            onClickPrimary = onClickPrimary,
            onClickSecondary = onClickSecondary
        )
    }
}

/**
 * Draws both the primary and the secondary buttons; the ButtonStyle passed in decides which one it
 * looks like.
 */
@Composable
fun PrimaryButton(
    text: String,
    textColor: Color?,
    backgroundColor: Color?,
    buttonStyle: ButtonStyle,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The nullable colors are passed straight through to AppButton unchanged; callers pass null
    // for the secondary button.
    AppButton(buttonStyle, text, onClick, modifier, false, textColor, backgroundColor)
}

/**
 * The stacked fallback used by ButtonPair when the measured pair is too wide for one row.
 */
@Composable
fun ButtonsColumn(
    primaryButtonText: String,
    primaryButtonTextColor: Color?,
    primaryButtonBackgroundColor: Color?,
    style: CardTheme,
    onClickPrimary: () -> Unit,
    secondaryButtonText: String,
    primaryTestTag: String?,
    secondaryTestTag: String?,
    onClickSecondary: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrimaryButton(
            primaryButtonText,
            primaryButtonTextColor,
            primaryButtonBackgroundColor,
            style.primaryButtonStyle,
            onClickPrimary,
            if (primaryTestTag != null) Modifier.withTestTag(primaryTestTag) else Modifier
        )
        // Uses the same buttonSpacing that ButtonPair adds to its width check, here applied as
        // vertical space.
        Spacer(Modifier.height(style.dimensions.buttonSpacing))
        // The secondary button always gets null colors, so only the primary button's colors can be
        // overridden.
        PrimaryButton(
            secondaryButtonText,
            null,
            null,
            style.secondaryButtonStyle,
            onClickSecondary,
            if (secondaryTestTag != null) Modifier.withTestTag(secondaryTestTag) else Modifier
        )
    }
}

/**
 * Declared on ColumnScope so that the single-button branches can center themselves with align
 * inside the dialog column.
 */
@Composable
fun ColumnScope.DialogButtons(
    primaryButtonText: String?,
    secondaryButtonText: String?,
    primaryButtonTextColor: Color?,
    primaryButtonBackgroundColor: Color?,
    style: CardTheme,
    primaryTestTag: String?,
    secondaryTestTag: String?,
    onClickPrimary: () -> Unit,
    onClickSecondary: () -> Unit,
) {
    // The branches cover three of the four null combinations; when both texts are null, nothing is
    // emitted.
    when {
        primaryButtonText != null && secondaryButtonText == null -> {
            // Only a lone button needs explicit centering; ButtonPair centers its own rows and
            // columns.
            val buttonModifier = Modifier.align(Alignment.CenterHorizontally)
            PrimaryButton(
                primaryButtonText,
                primaryButtonTextColor,
                primaryButtonBackgroundColor,
                style.primaryButtonStyle,
                onClickPrimary,
                if (primaryTestTag != null) buttonModifier.withTestTag(primaryTestTag) else buttonModifier
            )
        }
        primaryButtonText == null && secondaryButtonText != null -> {
            val buttonModifier = Modifier.align(Alignment.CenterHorizontally)
            PrimaryButton(
                secondaryButtonText,
                null,
                null,
                style.secondaryButtonStyle,
                onClickSecondary,
                if (secondaryTestTag != null) buttonModifier.withTestTag(secondaryTestTag) else buttonModifier
            )
        }
        // Both texts present: the choice between side by side and stacked is made later, at
        // measure time.
        primaryButtonText != null && secondaryButtonText != null -> {
            ButtonPair(
                primaryButtonText = primaryButtonText,
                secondaryButtonText = secondaryButtonText,
                primaryButtonTextColor = primaryButtonTextColor,
                primaryButtonBackgroundColor = primaryButtonBackgroundColor,
                buttonSpacing = style.dimensions.buttonSpacing,
                minButtonWidth = style.dimensions.minButtonWidth,
                style = style,
                primaryTestTag = primaryTestTag,
                secondaryTestTag = secondaryTestTag,
                onClickPrimary = onClickPrimary,
                onClickSecondary = onClickSecondary
            )
        }
    }
}

/**
 * Uses Arrangement.Center, so any width left over after the two buttons and the spacer is split
 * evenly on both sides.
 */
@Composable
fun CenteredButtonsRow(
    primaryButtonText: String,
    primaryButtonTextColor: Color?,
    primaryButtonBackgroundColor: Color?,
    style: CardTheme,
    onClickPrimary: () -> Unit,
    secondaryButtonText: String,
    primaryTestTag: String?,
    secondaryTestTag: String?,
    onClickSecondary: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        PrimaryButton(
            primaryButtonText,
            primaryButtonTextColor,
            primaryButtonBackgroundColor,
            style.primaryButtonStyle,
            onClickPrimary,
            if (primaryTestTag != null) Modifier.withTestTag(primaryTestTag) else Modifier
        )
        // This spacer width is the buttonSpacing term in ButtonPair's fitsInRow sum.
        Spacer(Modifier.width(style.dimensions.buttonSpacing))
        PrimaryButton(
            secondaryButtonText,
            null,
            null,
            style.secondaryButtonStyle,
            onClickSecondary,
            if (secondaryTestTag != null) Modifier.withTestTag(secondaryTestTag) else Modifier
        )
    }
}

/**
 * fillMaxWidth makes TextAlign.Center center the text across the whole inner width of the card
 * rather than within the text's own width.
 */
@Composable
fun DescriptionText(
    text: String,
    style: CardTheme,
    color: Color?,
    testTag: String?,
) {
    val baseModifier = Modifier
        .fillMaxWidth()
        .padding(bottom = style.dimensions.descriptionBottomPadding)
    val textStyle = style.descriptionTextStyle
    AppText(
        text = text,
        modifier = if (testTag != null) baseModifier.withTestTag(testTag) else baseModifier,
        color = color ?: textStyle.color,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}

@Composable
fun ButtonPair(
    primaryButtonText: String,
    secondaryButtonText: String,
    primaryButtonTextColor: Color?,
    primaryButtonBackgroundColor: Color?,
    buttonSpacing: Dp,
    minButtonWidth: Dp,
    style: CardTheme,
    primaryTestTag: String?,
    secondaryTestTag: String?,
    onClickPrimary: () -> Unit,
    onClickSecondary: () -> Unit,
) {
    // Places the buttons side by side when both fit next to each other, otherwise stacks them
    SubcomposeLayout { constraints ->
        val buttonWidth = (subcompose("measure") {
            // This slot is composed only to ask for intrinsic widths and is never placed, which is
            // why its buttons carry no test tags. The wider of the two max intrinsic widths,
            // raised to at least minButtonWidth, becomes buttonWidth.
            PrimaryButton(
                primaryButtonText,
                primaryButtonTextColor,
                primaryButtonBackgroundColor,
                style.primaryButtonStyle,
                onClickPrimary,
                Modifier
            )
            PrimaryButton(
                secondaryButtonText,
                null,
                null,
                style.secondaryButtonStyle,
                onClickSecondary,
                Modifier
            )
        }.maxOfOrNull { it.maxIntrinsicWidth(constraints.maxHeight) } ?: 0)
            .coerceAtLeast(minButtonWidth.roundToPx())
        // Both buttons are assumed to be as wide as the wider one. For example, widths of 120px
        // and 90px with a 100px minimum give buttonWidth 120. With 16px spacing the sum is 256,
        // which fits in a maxWidth of 300 but stacks at 240.
        val fitsInRow = buttonWidth * 2 + buttonSpacing.roundToPx() <= constraints.maxWidth
        // The distinct slot ids "measure" and "content" keep the two compositions apart, so the
        // tagged buttons exist only here.
        val placeables = subcompose("content") {
            // fitsInRow is recomputed on every measure pass, so a change in the incoming
            // constraints can switch the layout between row and column.
            if (fitsInRow) {
                CenteredButtonsRow(
                    primaryButtonText,
                    primaryButtonTextColor,
                    primaryButtonBackgroundColor,
                    style,
                    onClickPrimary,
                    secondaryButtonText,
                    primaryTestTag,
                    secondaryTestTag,
                    onClickSecondary
                )
            } else {
                ButtonsColumn(
                    primaryButtonText,
                    primaryButtonTextColor,
                    primaryButtonBackgroundColor,
                    style,
                    onClickPrimary,
                    secondaryButtonText,
                    primaryTestTag,
                    secondaryTestTag,
                    onClickSecondary
                )
            }
        }.map { it.measure(constraints) }
        // The content slot emits a single Row or Column, so the maximum here is that child's own
        // size. An empty list gives 0.
        val width = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        layout(width, height) {
            // Placing at the origin is enough because only one placeable is expected;
            // placeRelative also mirrors the position in right-to-left layouts.
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}

/**
 * Same structure as DescriptionText, but with the title text style and titleBottomPadding. Because
 * the padding is only at the bottom, putting it before fillMaxWidth does not change the width.
 */
@Composable
fun TitleText(
    text: String,
    style: CardTheme,
    color: Color?,
    testTag: String?,
) {
    val baseModifier = Modifier
        .padding(bottom = style.dimensions.titleBottomPadding)
        .fillMaxWidth()
    val textStyle = style.titleTextStyle
    AppText(
        text = text,
        modifier = if (testTag != null) baseModifier.withTestTag(testTag) else baseModifier,
        color = color ?: textStyle.color,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}

@Composable
fun ColumnScope.DialogImage(
    image: Image?,
    style: CardTheme,
) {
    // A null image emits nothing at all, so the bottom padding below the image is skipped as well.
    if (image != null) {
        // Because padding comes before size, the image itself is exactly imageSize and
        // imageBottomPadding is added below it.
        val imageModifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(bottom = style.dimensions.imageBottomPadding)
            .size(style.dimensions.imageSize)
        // Resource images are drawn from a local drawable and async images are loaded from their
        // url. Any other Image kind reaches the empty else branch and shows nothing.
        when (image) {
            is Image.ResourceImage -> DrawableImage(image.resource, imageModifier)
            is Image.AsyncImage -> NetworkImage(image.url, imageModifier)
            else -> {}
        }
    }
}
