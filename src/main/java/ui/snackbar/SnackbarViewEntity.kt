/*
 * Holds a snackbar's display text as plain strings plus animProgress, which the show coroutine
 * sets to 1 once the entry animation ends.
 */
package ui.snackbar

import com.valvotra.thesign.resources.Image

data class SnackbarViewEntity(
    val uuid: String,
    val snackbarType: MessageType,
    val title: String?,
    val description: String,
    val buttonText: String?,
    val isSwipeable: Boolean,
    val animProgress: Float,
    val image: Image? = null,
    val fontConfig: FontConfig,
)
