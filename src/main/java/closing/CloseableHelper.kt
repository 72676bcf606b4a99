package closing

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import pl.jaltavik.eobuwieapp.R

/** The close control a screen draws over its content. */
object CloseableHelper {
    /** An icon button with the close icon. */
    @Composable
    fun CloseButton(onClick: () -> Unit) {
        IconButton(onClick = onClick) {
            Icon(painterResource(R.drawable.ic_close), contentDescription = null)
        }
    }
}
