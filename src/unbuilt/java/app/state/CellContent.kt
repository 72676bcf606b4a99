/*
 * Builds a full-width cell from a ContentSource style: a rounded, colored box holding a
 * horizontally padded, vertically centered row with the size label, followed by a separator.
 * cellBody assembles the modifier chain and adds click handling only when a handler is given.
 */
package app.state

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import app.size.CellSizeData

@Composable
fun styledCell(
    style: ContentSource,
    cellSizeData: CellSizeData,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    cellBody(style, onClick, modifier) {
        CellSizeLabel(cellSizeData, style)
    }
    // The separator is emitted after the box as a sibling in the caller's layout, so the box's
    // rounded clip does not apply to it.
    CellSeparator(style.size.separatorStyle)
}

@Composable
private fun cellBody(
    style: ContentSource,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // clip comes before background so the fill takes the rounded shape, and clickable is appended
    // after clip so its ripple stays inside the rounded corners.
    var boxModifier = modifier
        .fillMaxWidth()
        .height(style.size.height)
        .clip(RoundedCornerShape(style.size.cornerRadius))
        .background(style.backgroundColor)
    // Only clickable cells get a ripple and the button role
    if (onClick != null) {
        // The interaction source is remembered so it survives recomposition. Without a handler the
        // cell has no ripple, no button role and no click target.
        boxModifier = boxModifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = style.size.rippleColor),
            role = Role.Button,
            onClick = onClick
        )
    }
    Box(
        modifier = boxModifier
    ) {
        // Only horizontal padding is applied, and the style's height fixes the box height.
        Row(
            modifier = Modifier
                .padding(horizontal = style.size.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}
