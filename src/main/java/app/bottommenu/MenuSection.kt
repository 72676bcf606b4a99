package app.bottommenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A section that a screen shows under its content as its bottom menu. */
interface BottomMenuSection {
    @Composable
    fun Content(modifier: Modifier)
}
