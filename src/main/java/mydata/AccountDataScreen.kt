package mydata

import accountdata.PersonalDataForm
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.apperror.AppErrorView
import app.button.LargeButton
import app.button.TopBarStyle
import app.topbar.TopBarTitleType
import app.topbar.TopBarWithTitle
import app.ui.theme.LocalAppTheme
import button.ButtonState
import notifications.MessageSnackbar
import pl.jaltavik.eobuwieapp.R
import snackbar.SnackbarState

/**
 * The my-data screen ([MyDataScreen]'s content, which asks for the user once, [LoadUser]); an
 * error shows the error view, whose retry asks again; a loaded user shows the
 * personal data form and the password change button ([SubmitPasswordChange]). The message is shown
 * as a snackbar whose close sends [ClearMessage]; back goes to [onFinish].
 */
@Composable
fun AccountDataScreen(
    state: MyDataScreenState,
    appMessage: SnackbarState?,
    onIntent: (MyDataIntent) -> Unit,
    onFinish: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        TopBarWithTitle(
            type = TopBarStyle.BASIC,
            titleType = TopBarTitleType.TITLE_TEXT,
            title = stringResource(R.string.account_my_data_screen_title),
            onBackPressed = onFinish,
        )
        val error = state.appErrorViewEntity
        val user = state.user
        // Nothing loaded yet (no user, no error) leaves the body empty.
        if (error != null) {
            AppErrorView(viewEntity = error, onPrimaryClick = { onIntent(LoadUser) })
        } else if (user != null) {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                PersonalDataForm(user)
                LargeButton(
                    onClick = { onIntent(SubmitPasswordChange) },
                    label = stringResource(R.string.account_my_data_screen_change_password_button),
                    state = ButtonState.ACTIVE,
                    modifier = Modifier.padding(horizontal = LocalAppTheme.current.spacing.medium),
                ) { }
            }
        }
    }
    MessageSnackbar(appMessage) { onIntent(ClearMessage) }
}
