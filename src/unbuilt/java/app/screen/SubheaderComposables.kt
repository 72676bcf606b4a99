/*
 * Draws a subheader row from a style object whose tokens supply every color, padding, text style
 * and corner radius. renderSubheader hands SubheaderContent to renderContainer as the Row content.
 * SubheaderContent then calls back into renderLabel and renderActionButton, so this object and
 * that function depend on each other. Whether a button appears depends on the style's runtime
 * type.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import button.AppButton
import com.valvotra.thesign.resources.Label
import subheaderstyle.ButtonSubheaderStyle
import app.ui.text.AppText

object SubheaderComposables {
    @Composable
    fun renderLabel(
        style: StateProvider,
        label: Label,
        modifier: Modifier,
    ) {
        val text = label.resolveComposable()
        val textStyle = style.tokens.labelTextStyle
        val color = style.tokens.labelColor
        // TextAlign.Left keeps the label on the left edge even in right-to-left layouts, unlike
        // TextAlign.Start.
        AppText(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = TextAlign.Left,
            style = textStyle,
        )
    }

    @Composable
    fun renderActionButton(
        style: StateProvider,
        modifier: Modifier,
        label: Label?,
        onClick: (() -> Unit)?,
    ) {
        // The Box is composed even when no button is drawn, so its start padding and any weight in
        // the modifier still take up room in the row. CenterEnd pins the button to the trailing
        // edge, vertically centered.
        Box(
            modifier = modifier.padding(start = style.tokens.buttonStartPadding),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // Only styles that carry a button style show the button, and only when there is a label for it.
            if (style is ButtonSubheaderStyle) {
                if (label != null) {
                    // onClick may be null and is passed to AppButton unchanged.
                    AppButton(style.buttonStyle, label.resolveComposable(), onClick)
                }
            }
        }
    }

    @Composable
    fun renderSubheader(
        style: StateProvider,
        label: Label,
        modifier: Modifier = Modifier,
        buttonLabel: Label? = null,
        onButtonClick: (() -> Unit)? = null,
    ) {
        // With the default null buttonLabel, a button-style subheader keeps its 30% slot but
        // leaves it empty.
        renderContainer(style, modifier) {
            SubheaderContent(style, label, buttonLabel, onButtonClick)
        }
    }

    @Composable
    fun renderContainer(
        style: StateProvider,
        modifier: Modifier,
        content: @Composable RowScope.() -> Unit,
    ) {
        val cornerRadius = style.tokens.cornerRadius
        // The clip comes before the background, so the background is painted inside the rounded
        // shape; reversing the two would paint square corners past the clip.
        val clipped = modifier.clip(RoundedCornerShape(cornerRadius))
        val backgroundColor = style.tokens.backgroundColor
        Row(
            modifier = clipped.background(backgroundColor),
            content = content,
        )
    }
}
