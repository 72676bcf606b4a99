/*
 * Shows the update-available popup on the splash screen. UpdateAvailableRoute sends LoadSplashData
 * once on first composition and collects the SplashState flow. It passes the current state and
 * click callbacks to UpdateAvailablePopup, with the clicks mapped to UpdateClick and CancelClick
 * events. The popup always fills the screen with the themed background. Only while
 * isSoftUpdateAvailable is true does it stack the cropped splash image, badge and dialog on top.
 */
package app.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.color.backgroundColor
import app.components.SplashBadge
import app.button.DialogContent
import app.image2.ImageOptions
import app.image.ResourceImage
import app.resources.LocalResourceCatalog
import app.startup.SplashState
import app.text.stringResourceTextValue
import app.theme.LocalAppColors
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.flow.StateFlow
import pl.jaltavik.eobuwieapp.R

@Composable
fun UpdateAvailableRoute(
    splashScreenUiState: StateFlow<SplashState>,
    onEvent: (SplashEvent) -> Unit,
) {
    // Read here during composition, because CompositionLocals cannot be read inside the
    // LaunchedEffect coroutine.
    val context = LocalContext.current
    // Starts loading the splash data once, when the route enters the composition
    LaunchedEffect(Unit) {
        onEvent(LoadSplashData(context))
    }
    // Recomposes on every new SplashState, so the dialog appears as soon as isSoftUpdateAvailable
    // turns true.
    val screenState by splashScreenUiState.collectAsState()
    UpdateAvailablePopup(
        screenState = screenState,
        onUpdateClick = {
            onEvent(SplashEvent.UpdateClick)
        },
        onCancelClick = {
            onEvent(SplashEvent.CancelClick)
        },
    )
}

@Composable
fun UpdateAvailablePopup(
    screenState: SplashState,
    onUpdateClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.backgroundColor()),
    ) {
        // When this is false, only the background colour is drawn.
        if (screenState.isSoftUpdateAvailable) {
            // Box stacks its children, so the badge and dialog are drawn over this full-screen
            // image.
            Header()
            SplashBadge(null)
            // The positive label belongs to the button wired to onElevationButtonClick, so that
            // button sends the update event and the negative one cancels.
            DialogContent.DialogBody(
                title = Label.fromResource(R.string.update_available_popup_title),
                subtitle = stringResourceTextValue(R.string.update_available_popup_message),
                negativeLabel = Label.fromResource(R.string.update_available_popup_negative_label),
                label = Label.fromResource(R.string.update_available_popup_positive_label),
                onNegativeButtonClick = onCancelClick,
                onElevationButtonClick = onUpdateClick,
            )
        }
    }
}

@Composable
fun Header() {
    // Crop scales the image evenly until it covers the whole screen, trimming whatever overflows.
    ResourceImage(
        image = LocalResourceCatalog.current.images.splashBackground,
        modifier = Modifier.fillMaxSize(),
        imageOptions = ImageOptions(contentScale = ContentScale.Crop),
    )
}
