package app.bottombar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bottommenu.BottomMenuSection

/** The bottom bar of a screen that has none: it draws nothing (as in `sellevel.showTitledScreen`). */
object NoBottomBar : BottomMenuSection {
    @Composable
    override fun Content(modifier: Modifier) {
    }
}
