/*
 * Draws the error side of the deeplink loader in a full-size box. When the state carries an error
 * entity it shows the app error view; otherwise it shows the loader. ErrorScreen only forwards its
 * arguments to ErrorContent.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.apperror.AppErrorView
import com.valvotra.thesign.resources.Label
import deeplink.DeeplinkLoaderScreenState
import loaders.ErrorLoader
import pl.jaltavik.eobuwieapp.R

@Composable
fun ErrorContent(
    screenState: DeeplinkLoaderScreenState,
    onBackPressed: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        val errorViewEntity = screenState.appErrorViewEntity
        if (errorViewEntity != null) {
            // Whatever button text the entity held is replaced with the back label, and the
            // primary click calls onBackPressed.
            AppErrorView(
                errorViewEntity.copy(
                    buttonText = Label.fromResource(R.string.fullscreen_error_action_back),
                ),
                onPrimaryClick = onBackPressed,
            )
        } else {
            // When there is no error entity, the loader is drawn in its place.
            ErrorLoader()
        }
    }
}

@Composable
fun ErrorScreen(
    screenState: DeeplinkLoaderScreenState,
    onBackPressed: () -> Unit,
) {
    ErrorContent(
        screenState = screenState,
        onBackPressed = onBackPressed,
    )
}
