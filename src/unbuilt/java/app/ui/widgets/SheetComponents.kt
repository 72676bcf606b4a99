/*
 * DefaultModalSheet shows a modal sheet that starts expanded, with a header built from the title.
 * When showTitle is true, a divider appears above the caller's content. showTitle defaults to
 * whether the title is non-blank. SheetDivider draws a full-width, clipped line whose colour comes
 * from the theme palette and whose height comes from the dimensions.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.design.LocalColorScheme
import app.design.SheetHeader
import app.design.dimens.LocalDimensions
import app.sheet.ModalSheet
import app.sheet.SheetState
import app.sheet.rememberSheetState
import app.ui.style.SurfaceStyle
import com.valvotra.thesign.resources.Label

@Composable
fun DefaultModalSheet(
    visible: Boolean,
    title: String,
    showTitle: Boolean = title.isNotBlank(),
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    val surfaceStyle = remember { SurfaceStyle(true) }
    // The header is rebuilt only when title changes, so recompositions with the same title reuse
    // it.
    val header = remember(title) { SheetHeader(Label.of(title)) }
    // The sheet state is remembered, so it starts Expanded and keeps any later state across
    // recompositions.
    val sheetState = rememberSheetState(SheetState.Expanded)
    // The header is only handed to the sheet while it is visible
    ModalSheet(
        if (visible) header else null,
        sheetState,
        onClose,
        onClose,
        containerColor = surfaceStyle.backgroundColor(),
    ) {
        // With the default showTitle, a blank title such as "" or "  " also hides the divider.
        if (showTitle) {
            SheetDivider()
        }
        content()
    }
}

@Composable
fun SheetDivider() {
    // The divider's colour and height are read from the current theme locals on each composition.
    Spacer(
        Modifier
            .graphicsLayer { clip = true }
            .background(LocalColorScheme.current.palette().divider.color())
            .fillMaxWidth()
            .height(LocalDimensions.current.sizes().dividerHeight),
    )
}
