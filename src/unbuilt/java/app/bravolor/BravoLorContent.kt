/*
 * Draws the cookie settings screen: a top bar with a back arrow above the consent editor, plus a
 * snackbar host on the same surface. Every user action becomes a BravoLorIntent sent through the
 * single callback, and the screen reads nothing beyond the passed state.
 */
package app.bravolor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.button.TopBarStyle
import app.button.TopBarWithSubtitle
import app.snackbar.ActionButtonHost
import app.surface.AppSurface
import app.surface.style.SurfaceStyle
import app.theme.images.LocalAppImages
import bravolor.BravoLorState
import bravolor.BravoLor
import pl.jaltavik.eobuwieapp.R

@Composable
fun BravoLorContent(state: BravoLorState, callback: (BravoLorIntent) -> Unit) {
    AppSurface(SurfaceStyle()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize()
        ) {
            // The back arrow only sends NavigationPopBack, so whatever handles the intent decides
            // how to leave the screen.
            TopBarWithSubtitle(
                title = stringResource(id = R.string.cookie_settings_screen_title),
                onBackButtonClick = { callback(NavigationPopBack) },
                navigationIcon = LocalAppImages.current.arrowBack,
                topBarStyle = TopBarStyle.BASIC
            )

            // isReadOnly is false so the user can change choices; each provided consent is wrapped
            // in ProvideConsent.
            BravoLor(
                state.cookieConsent,
                isReadOnly = false,
                onConsentProvided = { consent -> callback(ProvideConsent(consent)) },
                onPolicyRevisionClick = { callback(CookiesPolicyClick) }
            )
        }

        // Outside the Column, so it takes no place in the top-to-bottom layout; dismissing sends
        // DismissSnackBar.
        ActionButtonHost(state.snackBarState) { callback(DismissSnackBar) }
    }
}
