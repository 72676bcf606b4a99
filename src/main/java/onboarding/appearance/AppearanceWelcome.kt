/*
 * Shows the onboarding screen where the user picks a dark, light or device-following appearance.
 * ContinueBar puts an illustration above the selector inside a scaffold and sends every outcome,
 * including the back press, through one callback as a SelectAppearanceMode. The selector holds no
 * state of its own: each tile or button tap calls the callback at once with its fixed mode, so
 * saving the choice and navigating are left to whoever supplies the callback.
 */
package onboarding.appearance

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.button.ButtonWithVariant
import app.resources.LocalResourceCatalog
import app.ui.scaffold.ScaffoldStyle
import app.ui.scaffold.ScreenScaffold
import app.ui.text.AppText
import app.ui.spacer.HorizontalSpacer
import app.ui.spacer.VerticalSpacer
import app.ui.tile.SelectionTile
import app.ui.tokens.LocalDesignSystem
import app.ui.theme.LocalThemeTokens
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
import pl.jaltavik.eobuwieapp.R

/**
 * Fills the space it is given and crops the catalog image to keep its proportions; it is
 * decorative, so it has no content description.
 */
@Composable
private fun Illustration() {
    Image(
        painter = painterResource(LocalResourceCatalog.current.images.onboardingAppearance),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Both the system back press and the on-screen choices end in the same callback, so a caller sees
 * leaving the screen as an ordinary selection.
 */
@Composable
fun ContinueBar(callback: (SelectAppearanceMode) -> Unit) {
    // Leaving the screen falls back to following the device setting
    BackHandler { callback(SelectAppearanceMode(AppearanceMode.SYSTEM)) }
    // The illustration is placed before the selector, so it sits above the text and the choices.
    ScreenScaffold(style = ScaffoldStyle.Default) {
        Illustration()
        AppearanceModeSelector(callback)
    }
}

@Composable
private fun AppearanceModeSelector(
    onModeSelected: (SelectAppearanceMode) -> Unit,
) {
    AppText(
        text = stringResource(R.string.onboarding_appearance_welcome_screen_title),
        textAlign = TextAlign.Center,
        style = LocalThemeTokens.current.typography.title,
    )
    VerticalSpacer(LocalThemeTokens.current.spacing.extraLarge)
    AppText(
        text = stringResource(R.string.onboarding_appearance_welcome_screen_description),
        textAlign = TextAlign.Center,
        style = LocalThemeTokens.current.typography.body.regular,
    )
    VerticalSpacer(LocalThemeTokens.current.spacing.large)
    // The maximum intrinsic height, together with fillMaxSize on each tile, makes both tiles as
    // tall as the taller one, so labels of different lengths still give tiles of equal height.
    Row(modifier = Modifier.height(IntrinsicSize.Max)) {
        // A weight of 1f on each tile splits the row width left after the spacer evenly between
        // dark and light.
        SelectionTile(
            icon = LocalDesignSystem.current.icons.appearanceMode,
            text = stringResource(R.string.common_appearance_mode_dark),
            onClick = { onModeSelected(SelectAppearanceMode(AppearanceMode.DARK)) },
            modifier = Modifier.weight(1f).fillMaxSize(),
        )
        HorizontalSpacer(LocalThemeTokens.current.spacing.small)
        SelectionTile(
            icon = LocalDesignSystem.current.icons.appearanceMode,
            text = stringResource(R.string.common_appearance_mode_light),
            onClick = { onModeSelected(SelectAppearanceMode(AppearanceMode.LIGHT)) },
            modifier = Modifier.weight(1f).fillMaxSize(),
        )
    }
    VerticalSpacer(LocalThemeTokens.current.spacing.small)
    // The device option is a full-width secondary button below the tiles.
    ButtonWithVariant(
        variant = LocalDesignSystem.current.buttons.secondary,
        text = stringResource(R.string.common_appearance_mode_device),
        onClick = { onModeSelected(SelectAppearanceMode(AppearanceMode.SYSTEM)) },
        modifier = Modifier.fillMaxWidth(),
    )
}
