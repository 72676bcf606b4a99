package notifications

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import pl.jaltavik.eobuwieapp.R
import androidx.compose.ui.res.stringResource
import snackbar.SnackbarState
import ui.snackbar.MessageType

/**
 * The screen's message at the bottom, while [snackbarState] holds one: its title and text, error
 * messages in the error colours. It dismisses itself after a while when the message says so, and
 * its close button dismisses it too: the dismissed message is hidden and [onDismiss] runs. What it
 * dismissed is saved with the screen, so a recreated activity does not bring the message back.
 */
@Composable
fun MessageSnackbar(snackbarState: SnackbarState?, onDismiss: () -> Unit) {
    var dismissed by rememberSaveable { mutableStateOf<String?>(null) }
    val message = snackbarState?.state?.takeIf { it.uuid != dismissed } ?: return
    val dismiss = { dismissed = message.uuid; onDismiss() }
    if (message.isAutoDismissed) {
        // Its time: 8 s with a button text,
        // else by its title's (or text's) length: 2.5 s up to 50 characters, 5 s up to 100, 8 s above.
        val length = (message.title ?: message.description).resolveComposable().length
        val time = if (message.buttonText != null) 8_000L else if (length <= 50) 2_500L else if (length <= 100) 5_000L else 8_000L
        LaunchedEffect(message.uuid) {
            delay(time)
            dismiss()
        }
    }
    val isError = message.snackbarType == MessageType.ERROR
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomCenter) {
        Snackbar(
            containerColor = if (isError) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.inverseSurface,
            contentColor = if (isError) MaterialTheme.colorScheme.onErrorContainer else MaterialTheme.colorScheme.inverseOnSurface,
            action = {
                TextButton(onClick = dismiss, colors = ButtonDefaults.textButtonColors(contentColor = if (isError) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.inversePrimary)) {
                    Text(message.buttonText?.resolveComposable() ?: stringResource(R.string.snackbar_error_action_close))
                }
            },
        ) {
            Column {
                message.title?.let { Text(it.resolveComposable(), style = MaterialTheme.typography.titleSmall) }
                Text(message.description.resolveComposable())
            }
        }
    }
}
