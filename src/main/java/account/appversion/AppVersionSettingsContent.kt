/*
 * Renders the app version settings screen inside a titled scaffold. It shows either an up-to-date
 * message or an out-of-date message with an update button. Nothing shows while the state is
 * loading; after that, a non-null newAppVersion selects the out-of-date content. The update button
 * sends the CityComponentType intent through callback. Headers and body text go through the two
 * small text helpers at the end.
 */
package account.appversion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.button.Button
import app.ui.button.theme.LocalButtonTheme
import app.ui.spacer.VerticalSpacer
import button.ButtonState
import pl.jaltavik.eobuwieapp.BuildConfig
import pl.jaltavik.eobuwieapp.R
import sellevel.showTitledScreen
import app.ui.text.AppText
import app.ui.theme.LocalAppTheme

@Composable
fun AppVersionSettingsContent(
    screenState: AccountAppVersionSettingsScreenState,
    callback: (CmsMenuListItem) -> Unit,
    onBackPressed: () -> Unit,
) {
    showTitledScreen(
        title = stringResource(R.string.account_app_version_settings_screen_title),
        onBackPressed = onBackPressed,
        function = {
            AnimatedVisibility(
                visible = !screenState.isLoading,
            ) {
                Column {
                    // Copied to a local so the null check smart-casts it to String for the
                    // out-of-date branch.
                    val newAppVersion = screenState.newAppVersion
                    if (newAppVersion != null) {
                        // BuildConfig.VERSION_NAME is the installed build's version name, shown
                        // beside the newer name taken from state.
                        AppVersionOutOfDateContent(
                            appVersion = BuildConfig.VERSION_NAME,
                            newAppVersion = newAppVersion,
                            onUpdateClick = {
                                callback(CityComponentType)
                            }
                        )
                    } else {
                        AppVersionUpToDateContent()
                    }
                }
            }

        }
    )
}

/**
 * Shown whenever newAppVersion is null, which includes a newer code that arrived without a version
 * name.
 */
@Composable
fun AppVersionUpToDateContent() {
    AppVersionHeader(
        modifier = Modifier.testTag("headerUpToDateApp"),
        text = stringResource(
            id = R.string.account_app_version_settings_screen_up_to_date_title
        )
    )
    VerticalSpacer(LocalAppTheme.current.spacing.sectionSpacing)
    AppVersionText(
        modifier = Modifier.testTag("textUpToDateApp"),
        text = stringResource(
            R.string.account_app_version_settings_screen_up_to_date_description
        )
    )
}

@Composable
fun AppVersionOutOfDateContent(
    appVersion: String,
    newAppVersion: String,
    onUpdateClick: () -> Unit,
) {
    // The title is formatted with the installed version only. The description below takes the
    // installed version, then the new one, so its format arguments must keep that order.
    AppVersionHeader(
        modifier = Modifier.testTag("headerOutOfDateApp"),
        text = stringResource(
            R.string.account_app_version_settings_screen_out_of_date_title,
            appVersion,
        ),
    )
    VerticalSpacer(LocalAppTheme.current.spacing.sectionSpacing)
    AppVersionText(
        modifier = Modifier.testTag("textOutOfDateApp"),
        text = stringResource(
            R.string.account_app_version_settings_screen_out_of_date_description,
            appVersion,
            newAppVersion,
        ),
    )
    VerticalSpacer(LocalAppTheme.current.spacing.large)
    // The button's state is fixed to ACTIVE, and each part carries a test tag so UI tests can
    // locate it.
    Button(
        variant = LocalButtonTheme.current.variants.primary,
        text = stringResource(R.string.account_app_version_settings_screen_app_update_button),
        onClick = onUpdateClick,
        modifier = Modifier.fillMaxWidth().testTag("buttonUpdateApp"),
        state = ButtonState.ACTIVE,
    )
}

/**
 * The header and body helpers differ only in typography, heading versus body, both read from
 * LocalAppTheme.
 */
@Composable
fun AppVersionHeader(
    modifier: Modifier = Modifier,
    text: String,
) {
    AppText(
        modifier = modifier,
        text = text,
        style = LocalAppTheme.current.typography.heading.regular,
    )
}

@Composable
fun AppVersionText(
    modifier: Modifier = Modifier,
    text: String,
) {
    AppText(
        modifier = modifier,
        text = text,
        style = LocalAppTheme.current.typography.body.regular,
    )
}
