/*
 * Draws a full-width row with a rounded, colored background that holds a leading bullet image, the
 * text and an optional trailing icon. BulletPointRow passes its children to the private container,
 * which takes its corner radius and color from the style's defaults. Only a
 * BulletPointStyleConfigurable gets children, placed left to right as image, text, icon; any other
 * style gives an empty background row. Every size, padding and color is read from the style.
 */
package ui.bulletpoint

import androidx.compose.foundation.Image as FoundationImage
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import bulletstyle.BulletPointStyleConfigurable
import com.valvotra.thesign.resources.Image
import images.DisplayImage
import app.image2.ImageOptions
import tint.TintColor
import app.ui.text.AppText

@Composable
fun BulletPointRow(
    style: BulletPointStyle,
    text: CharSequence,
    modifier: Modifier = Modifier,
    showBullet: Boolean = false,
    image: Image? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    BulletPointRowContainer(style, modifier) {
        // Only configurable styles draw any content.
        if (style is BulletPointStyleConfigurable) {
            // With no image passed, the style's bullet icon resource tinted with bulletColor is
            // used, and DisplayImage tints it again with the same color.
            BulletPointImage(
                style = style,
                modifier = null,
                image = image ?: Image.ResourceImage(style.defaults.bulletIcon, TintColor(style.bulletColor))
            )
            // weight(1f, false) lets the text take the spare width without having to fill it, so
            // after a short text the trailing icon sits right next to it.
            BulletPointText(style, text, Modifier.weight(1f, false), onTextLayout)
            BulletPointIcon(showBullet, style)
        }
    }
}

@Composable
internal fun BulletPointImage(style: BulletPointStyleConfigurable, modifier: Modifier?, image: Image?) {
    // The modifier argument is not applied; the bullet starts from a fresh Modifier.
    val updatedModifier = Modifier
        .padding(end = style.dimensions.bulletEndPadding, top = style.dimensions.bulletTopPadding)
        .size(style.dimensions.bulletSize)

    // The padded, sized modifier goes to the outer slot; the image itself only takes the size.
    DisplayImage(
        modifier = updatedModifier,
        imageModifier = Modifier.size(style.dimensions.bulletSize),
        options = ImageOptions(colorFilter = ColorFilter.tint(style.bulletColor)),
        image = image
    )
}

@Composable
private fun BulletPointRowContainer(
    style: BulletPointStyle,
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // clip must come before background; in the other order the background would be drawn with
    // square corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(style.defaults.containerCornerRadius))
            .background(style.defaults.containerColor)
    ) {
        // Running content in the Row's scope is what gives callers access to Modifier.weight.
        content.invoke(this)
    }
}

@Composable
private fun BulletPointText(
    style: BulletPointStyleConfigurable,
    text: CharSequence,
    modifier: Modifier,
    onTextLayout: ((TextLayoutResult) -> Unit)?
) {
    // The vertical padding is chained after the caller's modifier, so in BulletPointRow it follows
    // the weight.
    AppText(
        text = text,
        modifier = modifier.padding(vertical = style.dimensions.textVerticalPadding),
        color = style.textColor,
        style = style.dimensions.textStyle,
        onTextLayout = onTextLayout
    )
}

@Composable
private fun BulletPointIcon(showBullet: Boolean, style: BulletPointStyleConfigurable) {
    // showBullet defaults to false in BulletPointRow, so the trailing icon shows only when asked
    // for.
    if (showBullet) {
        // The null contentDescription makes accessibility services treat the icon as decorative.
        FoundationImage(
            modifier = Modifier
                .padding(start = style.dimensions.iconStartPadding, top = style.dimensions.iconTopPadding)
                .size(style.dimensions.iconSize),
            painter = painterResource(style.defaults.trailingIcon),
            contentDescription = null,
            alignment = Alignment.Center,
            colorFilter = ColorFilter.tint(style.iconColor)
        )
    }
}
