/*
 * Renders the cookie preferences screen and maps app errors to a snackbar state for it. A
 * scrolling column shows a required-cookies cell that is always checked, then an
 * advertising-cookies cell whose check mark comes from the caller's ConsentResult. Below the
 * scroll area there is an optional confirm button. The composable holds no state of its own:
 * toggles and confirmation go back through the callbacks, and the screen changes only when it is
 * recomposed with a new consent.
 */
package bravolor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalThemeTokens
import errors.AppError
import button.LargeButton
import button.ButtonState
import cell.CookieCell
import celltheme.LocalCellTheme
import androidx.compose.ui.platform.testTag
import com.valvotra.thesign.resources.Label
import consent.ConsentResult
import app.ui.widgets.AppDivider
import app.ui.divider.LocalDividerStyles
import errorsnackbar.toSnackbarEntity
import icons.IconSearchIcon
import app.measure.toLabel
import pl.jaltavik.eobuwieapp.R
import snackbar.SnackbarAction
import snackbar.SnackbarState
import app.ui.spacer.VerticalSpacer
import app.ui.text.AppText

@Composable
internal fun BravoLor(
    cookieConsent: ConsentResult,
    showConfirmButton: Boolean = true,
    onAdvertisingCookiesClick: (Boolean) -> Unit,
    onConfirmMyPreferencesClick: () -> Unit,
) {
    Column {
        // weight(1f) gives the scrolling part all the height the button leaves, so the button
        // stays pinned below it instead of scrolling away.
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            // The required cell is fixed as checked with a no-op click handler, so it never
            // reports a change.
            CookieCell(
                modifier = Modifier.testTag("cellRequiredCookies"),
                colors = LocalCellTheme.current.colors.readOnly(),
                text = stringResource(R.string.obligatory_cookies_label).toLabel(),
                onTextClicked = {},
                isChecked = true,
                isEnabled = false,
            )
            AppText(
                modifier = Modifier
                    .padding(horizontal = LocalThemeTokens.current.spacing.medium)
                    .testTag("descriptionRequiredCookies"),
                text = stringResource(R.string.obligatory_cookies_description),
                style = LocalThemeTokens.current.typography.body.regular,
            )
            VerticalSpacer(LocalThemeTokens.current.spacing.medium)
            AppDivider(LocalDividerStyles.current.regular())
            // The check mark reflects cookieConsent.accepted, and each click passes a Boolean to
            // the caller. The cell only updates after the caller supplies a new consent.
            CookieCell(
                modifier = Modifier.testTag("cellAdvertisingCookies"),
                colors = LocalCellTheme.current.colors.standard(),
                text = stringResource(R.string.advertising_cookies_label).toLabel(),
                onTextClicked = onAdvertisingCookiesClick,
                isChecked = cookieConsent.accepted,
                isEnabled = false
            )
            AppText(
                modifier = Modifier
                    .padding(horizontal = LocalThemeTokens.current.spacing.medium)
                    .testTag("descriptionAdvertisingCookies"),
                text = stringResource(R.string.advertising_cookies_description),
                style = LocalThemeTokens.current.typography.body.regular,
            )
            VerticalSpacer(LocalThemeTokens.current.spacing.medium)
        }
        // The button sits outside the scrolling column; when showConfirmButton is false nothing is
        // drawn and the scroll area takes the whole height.
        if (showConfirmButton) LargeButton(
            onClick = onConfirmMyPreferencesClick,
            text = stringResource(R.string.confirm_cookie_preferences_label),
            state = ButtonState.ACTIVE,
            iconResource = {
                IconSearchIcon(tint = LocalThemeTokens.current.colors.onPrimary.copy(alpha = 0.4f))
            }
        )
    }
}

/**
 * Starts from the generic snackbar built from the error and keeps its other fields. Only the
 * button text is replaced with the close label, and the action is set to CLOSE.
 */
internal fun toErrorSnackbarState(appError: AppError): SnackbarState {
    val snackbarState = appError.toSnackbarEntity(Unit)
    return snackbarState.copy(
        state = snackbarState.state.copy(
            buttonText = Label.fromResource(R.string.snackbar_error_action_close)
        ),
        action = SnackbarAction.CLOSE,
    )
}
