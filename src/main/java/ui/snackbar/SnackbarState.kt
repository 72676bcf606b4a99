/*
 * Describes one snackbar request with its type, labels, optional image and fonts; by default it
 * auto-dismisses, cannot be swiped and gets a random UUID.
 */
package ui.snackbar

import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import java.util.UUID

data class SnackbarState(
    val snackbarType: MessageType,
    val description: Label,
    val title: Label? = null,
    val buttonText: Label? = null,
    val isAutoDismissed: Boolean = true,
    val isSwipeable: Boolean = false,
    val uuid: String = UUID.randomUUID().toString(),
    val image: Image? = null,
    val fontConfig: FontConfig = FontConfig(),
)
