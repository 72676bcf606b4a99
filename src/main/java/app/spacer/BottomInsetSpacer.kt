package app.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space as tall as the bottom of the given insets, at the end of a column. */
@Composable
fun BottomInsetSpacer(insets: WindowInsets) {
    Spacer(Modifier.windowInsetsBottomHeight(insets))
}
