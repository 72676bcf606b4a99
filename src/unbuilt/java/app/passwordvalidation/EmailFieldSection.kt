/*
 * Draws a row with an email icon, then the email above a secondary-colour caption, and optionally
 * a text button that calls onEditClick. The middle column has weight 1f, so it fills the width
 * left by the icon, spacers and button, which pushes the button to the row's end. Test tags on the
 * caption and the button let UI tests find them.
 */
package app.passwordvalidation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppTheme
import app.ui.button2.ButtonComponents
import app.ui.buttontheme.LocalButtonStyles
import app.ui.icons.LocalAppIcons
import app.ui.testing.withTestTag
import app.ui.text.AppText
import pl.jaltavik.eobuwieapp.R

/**
 * A modifier passed in by the caller still gets full width and wrapped height appended to it.
 */
@Composable
fun EmailField(
    email: String,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier,
    showEditButton: Boolean = true
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative: with a null contentDescription, accessibility services skip it.
        Image(
            painter = painterResource(LocalAppIcons.current.email.resId),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f)
        ) {
            AppText(text = email, style = LocalAppTheme.current.typography.body.medium)
            AppText(
                text = stringResource(R.string.login_screen_email_caption),
                modifier = Modifier.withTestTag("yourEmailAddressText"),
                style = LocalAppTheme.current.typography.caption.regular,
                color = LocalAppTheme.current.colors.content.secondary,
            )
        }
        // When this is false, both the button and its leading 16 dp spacer are left out, so the
        // text column reaches the row's end.
        if (showEditButton) {
            Spacer(modifier = Modifier.width(16.dp))
            ButtonComponents.renderButton(
                modifier = Modifier.withTestTag("registerChangeEmail"),
                style = LocalButtonStyles.current.text.primary.style,
                text = stringResource(R.string.login_screen_edit_email_button),
                onClick = { onEditClick() }
            )
        }
    }
}
