package sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.material3.SheetState as MaterialSheetState

/** Where a modal sheet stands when it opens (its callers name only the fully open sheet). */
enum class SheetValue { Expanded }

/** The state of a modal sheet (`app.sheet.ModalSheet`), over Material's bottom sheet state. */
@Stable
class SheetState @OptIn(ExperimentalMaterial3Api::class) internal constructor(
    @property:OptIn(ExperimentalMaterial3Api::class) internal val sheet: MaterialSheetState
)

/**
 * The state of a modal sheet that opens to [initialValue]: a sheet opening [SheetValue.Expanded]
 * skips the half-open stop, so it shows its whole content at once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberSheetState(initialValue: SheetValue): SheetState {
    val sheet = rememberModalBottomSheetState(skipPartiallyExpanded = initialValue == SheetValue.Expanded)
    return androidx.compose.runtime.remember(sheet) { SheetState(sheet) }
}
