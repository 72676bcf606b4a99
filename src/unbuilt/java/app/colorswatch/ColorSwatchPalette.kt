/*
 * Draws a rounded, fixed-height strip of circular color swatches made from hex strings, and shows
 * a "+N" label for any it leaves out. SwatchPanel styles the container and passes each index to
 * SwatchRow. SwatchRow measures inside a SubcomposeLayout. It first measures a label for the full
 * count to reserve its width, then asks maxVisibleSwatches how many swatches fit in the rest. It
 * composes only those, places them left to right, and puts the label after them.
 */
package app.colorswatch

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import app.di18.hexToColor
import app.ui.components.Text
import app.ui.theme.LocalThemeTokens

@Composable
fun SwatchPanel(style: ProgressSpec, colorSwatchesList: List<String>, onClick: () -> Unit, modifier: Modifier) {
    // The clip comes before the background, so the surface color fills the rounded shape instead
    // of the full rectangle.
    var progressBarModifier = modifier
        .clip(RoundedCornerShape(style.cornerRadius()))
        .height(style.height())
        .background(LocalThemeTokens.current.colors.surface.background, RectangleShape)
    // Click handling and its ripple are attached only when style.isIndeterminate() is true;
    // otherwise onClick is never invoked.
    if (style.isIndeterminate()) {
        progressBarModifier = progressBarModifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = LocalThemeTokens.current.colors.interaction.pressed),
            role = Role.Button,
            onClick = onClick,
        )
    }
    SwatchRow(
        style = style,
        size = colorSwatchesList.size,
        modifier = progressBarModifier,
    ) { index ->
        TagChip(style, colorSwatchesList[index])
    }
}

@Composable
fun SwatchRow(style: ProgressSpec, size: Int, modifier: Modifier, content: @Composable (Int) -> Unit) {
    // The minimums are cleared so each child measures at its own size, even under a fixed-size
    // parent constraint.
    SubcomposeLayout(modifier = modifier) { constraints ->
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // Room for the widest possible overflow label is reserved before counting swatches.
        val labelWidth = measureContentWidth(this, childConstraints, style, size)
        // Example: a 20px swatch, 4px spacing and 100px left give floor(104 / 24) = 4 swatches,
        // which take 4·20 + 3·4 = 92px.
        val visibleCount = maxVisibleSwatches(this, style, size, constraints.maxWidth - labelWidth)
        val hiddenCount = size - visibleCount
        // Each swatch is subcomposed under its index as slot key, so only the first visibleCount
        // items are ever composed.
        val swatches = (0 until visibleCount).flatMap { index ->
            subcompose(index) { content(index) }.map { it.measure(childConstraints) }
        }
        // This "overflow" slot is separate from the "label_$id" slot used for reserving width, so
        // the placed label shows hiddenCount rather than the total.
        val overflowLabel = if (hiddenCount > 0) {
            subcompose("overflow") { OverflowLabel(style, hiddenCount) }
                .map { it.measure(childConstraints) }
                .firstOrNull()
        } else {
            null
        }
        val spacing = style.maxWidth().roundToPx()
        // Spacing is added only between swatches; the label's own start padding separates it from
        // the last swatch.
        val swatchesWidth = (swatches.sumOf { it.width + spacing } - spacing).coerceAtLeast(0)
        // Children shorter than this height are centered vertically with (height - child.height) /
        // 2.
        val height = maxOf(swatches.maxOfOrNull { it.height } ?: 0, overflowLabel?.height ?: 0)
        // The content width is clamped into the incoming constraints, and children are always
        // placed starting at x = 0.
        layout(
            constraints.constrainWidth(swatchesWidth + (overflowLabel?.width ?: 0)),
            constraints.constrainHeight(height),
        ) {
            var x = 0
            swatches.forEach { swatch ->
                swatch.placeRelative(x, (height - swatch.height) / 2)
                x += swatch.width + spacing
            }
            overflowLabel?.let { it.placeRelative(swatchesWidth, (height - it.height) / 2) }
        }
    }
}

@Composable
fun OverflowLabel(style: ProgressSpec, size: Int) {
    // Start padding from style.labelPadding() keeps the count apart from the last swatch.
    Text(
        text = "+$size",
        modifier = Modifier.padding(start = style.labelPadding()),
        style = LocalThemeTokens.current.typography.label.small,
        color = LocalThemeTokens.current.colors.text.secondary,
    )
}

@Composable
fun TagChip(style: ProgressSpec, tag: String) {
    LocalThemeTokens.current.palette.status.neutral
    // A 50 percent corner radius on the square from style.minWidth() gives a circle, and the
    // border reuses that shape so it follows the clip.
    val shape = RoundedCornerShape(percent = 50)
    val chipModifier = Modifier
        .clip(shape)
        .size(style.minWidth())
        .background(hexToColor(tag), RectangleShape)
    Box(
        modifier = chipModifier.border(
            width = LocalThemeTokens.current.borders.thin,
            color = LocalThemeTokens.current.colors.border.subtle,
            shape = shape,
        )
    )
}

// Number of swatches that fit into the given width, never more than five.
fun maxVisibleSwatches(measure: SubcomposeMeasureScope, style: ProgressSpec, total: Int, maxWidth: Int): Int {
    val itemSize = with(measure) { style.minWidth().toPx() }
    val spacing = with(measure) { style.maxWidth().toPx() }
    val maxPossible = ((maxWidth + spacing) / (itemSize + spacing)).toInt()
    return if (total > maxPossible) maxPossible.coerceAtMost(5) else total.coerceAtMost(5)
}

/**
 * Measures an OverflowLabel for the count id plus a fixed 1dp. The label is only subcomposed and
 * measured, never placed, and its width is reserved whether or not anything overflows.
 */
fun measureContentWidth(measure: SubcomposeMeasureScope, position: Constraints, style: ProgressSpec, id: Int): Int {
    val label = measure.subcompose("label_$id") {
        OverflowLabel(style, id)
    }.map { it.measure(position) }.first()
    val fixedPadding = with(measure) { 1.dp.roundToPx() }
    val contentWidth = label.width + fixedPadding
    return contentWidth
}

/**
 * Fifteen hex strings, some repeated, that can serve as tags passed to hexToColor.
 */
val swatchColors: List<String> = listOf(
    "#000000", "#FFFFFF", "#D36E25", "#4C7357", "#B83D3D", "#1574CC",
    "#CEA600", "#C06E9A", "#000000", "#D36E25",
    "#4C7357", "#B83D3D", "#1574CC", "#CEA600", "#C06E9A"
)
