package ui.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.button.TopBarWithTitle
import app.ui.spacer.VerticalSpacer
import app.ui.text.AppText
import app.ui.theme.LocalThemeTokens
import pl.jaltavik.eobuwieapp.R
import ui.scaffold.ScreenScaffold
import ui.scaffold.SystemBarsConfig

/**
 * A full screen that explains an action before the user takes it: the page title in the top bar,
 * the alert's subject in bold over its message, the caller's [content], then the button that
 * takes the action and an outlined one that backs out (the top bar's back does the same).
 */
@Composable
fun ActionInfoScreen(
    pageTitle: String,
    boldAlertSubject: String,
    boldAlertMessage: String,
    actionButtonText: String,
    onActionButtonClick: () -> Unit,
    onOutlinedActionButtonClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    val tokens = LocalThemeTokens.current
    ScreenScaffold(SystemBarsConfig(insideSystemBars = true)) {
        Column {
            TopBarWithTitle(null, pageTitle, onOutlinedActionButtonClick, null, false, null, null)
            Column(
                Modifier.verticalScroll(rememberScrollState()).padding(horizontal = tokens.spacing.horizontalPadding),
            ) {
                AppText(text = boldAlertSubject, style = tokens.typography.body.bold)
                VerticalSpacer(tokens.spacing.textGap)
                AppText(text = boldAlertMessage, style = tokens.typography.body.regular)
                VerticalSpacer(tokens.spacing.section)
                content()
                VerticalSpacer(tokens.spacing.section)
                Button(onClick = onActionButtonClick, modifier = Modifier.fillMaxWidth()) {
                    AppText(text = actionButtonText, style = tokens.typography.button)
                }
                VerticalSpacer(tokens.spacing.small)
                OutlinedButton(onClick = onOutlinedActionButtonClick, modifier = Modifier.fillMaxWidth()) {
                    AppText(text = stringResource(R.string.action_info_screen_cancel), style = tokens.typography.button)
                }
            }
        }
    }
}
