/*
 * Picks what goes in a cell's leading method slot: a one-line label if one is given, otherwise a
 * resource image, otherwise an empty spacer. Every size, padding and color comes from the passed
 * ItemStyle, mostly from its methodTextStyle.
 */
package app.cell

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.radio.ItemStyle
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import kb0.ThemedText
import w40.ResourceImage

@Composable
fun renderLabelImage(
    label: Label?,
    image: Image.ResourceImage?,
    onClick: (() -> Unit)?,
    cellMethodStyle: ItemStyle,
    modifier: Modifier,
) {
    if (image == null && label == null) {
        // Nothing to show: keep the cell's width with an empty spacer
        Spacer(modifier.width(cellMethodStyle.methodTextStyle.gap))
    } else {
        // The start padding goes on the row only when there is content; the empty spacer gets only
        // the gap width.
        Row(modifier = modifier.padding(start = cellMethodStyle.methodTextStyle.rowStartPadding)) {
            // The label wins over the image when both are given
            if (label != null) {
                // No soft wrap, one line and an ellipsis mean a long label is cut off rather than
                // making the row taller.
                ThemedText(
                    label.resolveComposable(),
                    Modifier.padding(end = cellMethodStyle.methodTextStyle.gap),
                    color = cellMethodStyle.httpMethod,
                    textAlign = TextAlign.Right,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = cellMethodStyle.methodTextStyle.labelTextStyle,
                )
            } else if (image != null) {
                // onClick reaches only the image, so it is ignored whenever a label is shown or
                // both inputs are null.
                ResourceImage(
                    cellMethodStyle.trailingSfSymbols,
                    onClick,
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = cellMethodStyle.methodTextStyle.imageEndPadding),
                    image,
                )
            }
        }
    }
}
