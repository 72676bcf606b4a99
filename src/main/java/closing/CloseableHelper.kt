package closing

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** Compose's back handler under the name a screen calls after its scaffold. */
object CloseableHelper {
    /** System back runs [onClick] (Compose's BackHandler); nothing is drawn. */
    @Composable
    fun CloseButton(onClick: () -> Unit) {
        BackHandler(onBack = onClick)
    }
}
