package closing

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** The first commit's name for Compose's back handler, as a screen calls it after its scaffold. */
object CloseableHelper {
    /** System back runs [onClick] (Compose's BackHandler); nothing is drawn. */
    @Composable
    fun CloseButton(onClick: () -> Unit) {
        BackHandler(onBack = onClick)
    }
}
