package account.appversion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.widgets.ScreenComponents
import buttons.AppButton
import buttonstyles.LocalButtonStyles
import components.VerticalSpace
import components.localizedStringResource
import pl.jaltavik.eobuwieapp.BuildConfig
import pl.jaltavik.eobuwieapp.R
import spacing.SectionSpacer
import strings.resolveStringRes
import testing.testTagId
import app.ui.text.AppText
import theme.LocalTheme

@Composable
fun AppVersionSettingsContent(
    screenState: AccountAppVersionSettingsScreenState,
    callback: (CmsMenuListItem) -> Unit,
    onBackPressed: () -> Unit,
) {
    ScreenComponents.showScreen(
        title = stringResource(R.string.account_app_version_settings_screen_title),
        onBackPressed = onBackPressed,
        content = {
            AnimatedVisibility(
                visible = !screenState.isLoading,
            ) {
                Column {
                    val newAppVersion = screenState.newAppVersion
                    if (newAppVersion != null) {
                        // Shown only when the view model found a configured version code above the
                        // installed one.
                        AppVersionOutOfDateContent(
                            appVersion = BuildConfig.VERSION_NAME,
                            newAppVersion = newAppVersion,
                            onUpdateClick = {
                                callback(CityComponentType)
                            }
                        )
                    } else {
                        // Also shown when the configured version is missing or not numeric,
                        // because the view model then leaves newAppVersion null.
                        AppVersionUpToDateContent()
                    }
                }
            }

        }
    )
}

@Composable
fun AppVersionUpToDateContent() {
    AppVersionHeader(
        modifier = Modifier.testTagId("headerUpToDateApp"),
        text = stringResource(
            id = R.string.account_app_version_settings_screen_up_to_date_title
        )
    )
    SectionSpacer(LocalTheme.current, currentComposer)
    AppVersionText(
        modifier = Modifier.testTagId("textUpToDateApp"),
        text = localizedStringResource(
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
    AppVersionHeader(
        modifier = Modifier.testTagId("headerOutOfDateApp"),
        text = stringResource(
            R.string.account_app_version_settings_screen_out_of_date_title,
            appVersion,
        ),
    )
    SectionSpacer(LocalTheme.current, currentComposer)
    // The description takes two format arguments, installed version then offered version, in that
    // order.
    AppVersionText(
        modifier = Modifier.testTagId("textOutOfDateApp"),
        text = stringResource(
            resolveStringRes(R.string.account_app_version_settings_screen_out_of_date_description),
            appVersion,
            newAppVersion,
        ),
    )
    VerticalSpace(LocalTheme.current.spacing.large)
    AppButton(
        style = LocalButtonStyles.current.primary,
        text = stringResource(R.string.account_app_version_settings_screen_app_update_button),
        onClick = onUpdateClick,
        modifier = Modifier.fillMaxWidth().testTagId("buttonUpdateApp"),
    )
}

@Composable
fun AppVersionHeader(
    modifier: Modifier = Modifier,
    text: String,
) {
    AppText(
        modifier = modifier,
        text = text,
        style = LocalTheme.current.headings.regular.title,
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
        style = LocalTheme.current.typography.regular.body,
    )
}
