/*
 * Shows the account-removal info page: a titled alert with three bullet points, a primary button
 * that sends goToDeleteAccountEmailScreen through sendEvent, and an outlined button wired straight
 * to onBackPressed. BulletPointItem draws each point as a bullet glyph followed by the text, and
 * both use the theme's regular body style.
 */
package account.delete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import app.ui.theme.LocalThemeTokens
import pl.jaltavik.eobuwieapp.R
import ui.account.ActionInfoScreen

@Composable
fun RemoveAccountInfoScreen(sendEvent: (Any) -> Unit, onBackPressed: () -> Unit) {
    ActionInfoScreen(
        pageTitle = stringResource(R.string.account_remove_info_screen_title),
        boldAlertSubject = stringResource(id = R.string.account_remove_info_screen_header),
        boldAlertMessage = stringResource(R.string.account_remove_info_screen_description),
        actionButtonText = stringResource(R.string.account_remove_info_screen_button),
        onActionButtonClick = { sendEvent.invoke(goToDeleteAccountEmailScreen) },
        onOutlinedActionButtonClick = onBackPressed,
    ) {
        // Points are laid out top to bottom in the order they are declared, 16 dp apart.
        Column(
            verticalArrangement = Arrangement.spacedBy(space = 16.dp),
        ) {
            BulletPointItem(
                text = stringResource(id = R.string.account_remove_info_screen_point1),
                modifier = Modifier.weight(1f),
            )
            BulletPointItem(
                text = stringResource(id = R.string.account_remove_info_screen_point2),
                modifier = Modifier.weight(1f),
            )
            BulletPointItem(
                text = stringResource(id = R.string.account_remove_info_screen_point3),
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
fun BulletPointItem(modifier: Modifier, text: String) {
    // Top alignment keeps the bullet level with the first line when the text wraps onto several
    // lines.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Horizontal padding applies on both sides of the glyph, so it also separates the bullet
        // from the text.
        AppText(
            text = "\u2022",
            style = LocalThemeTokens.current.typography.body.regular,
            modifier = Modifier.padding(horizontal = LocalThemeTokens.current.spacing.horizontalPadding),
        )
        // The caller's modifier reaches only the text, not the whole row.
        AppText(
            text = text,
            style = LocalThemeTokens.current.typography.body.regular,
            modifier = modifier,
        )
    }
}
