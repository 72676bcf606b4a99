/*
 * Lays out the product action row, adding a top spacer and a weighted size selector only for a
 * labelled style that has a size label. The selector's clicks go to onChooseSizeClick.
 */
package app.productactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import buttonstyle.ButtonStyle
import buttonstyle.LabelledStyle
import buttonstyle.OutlinedStyle
import buttonstyle.PlainStyle
import buttonstyleimpl.ChooseSizeStyle
import com.valvotra.thesign.resources.Label
import sizeselector.ButtonSizeSelector

@Composable
internal fun ProductActionButtons(
    style: ButtonStyle,
    sizeLabel: Label?,
    onChooseSizeClick: (Label?) -> Unit,
    onActionButtonClick: () -> Unit,
    onCheckSimilarClick: () -> Unit
) {
    // Only the labelled style with a size label shows the size selector
    val needsSizeSelector = when (style) {
        is ChooseSizeStyle -> false
        is LabelledStyle -> sizeLabel != null
        is PlainStyle -> false
        is OutlinedStyle -> false
    }

    // The spacer takes its height from the style's own spacing, so it appears only above a row
    // that holds the selector.
    if (needsSizeSelector) {
        Spacer(Modifier.height(style.spacing.top))
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This repeats the needsSizeSelector test so the compiler smart-casts style and sizeLabel
        // before sizeSelectorStyle and resolve() are used.
        if (style is LabelledStyle && sizeLabel != null) {
            // Weight 1f stretches the selector across the row's remaining width.
            ButtonSizeSelector(
                colors = style.sizeSelectorStyle.colors(),
                text = sizeLabel.resolve(),
                onClick = onChooseSizeClick,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
