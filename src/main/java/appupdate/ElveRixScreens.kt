/*
 * Draws the forced-update screen as a centered title, a message and a full-width update button.
 * ElveRixScreen measures the available space with BoxWithConstraints and passes its maximum height
 * to ElveRixContent as a minimum. This makes the column fill at least the whole screen while still
 * being able to grow. Text styles and spacing come from the design theme locals. Each element
 * carries a test tag so UI tests can find it.
 */
package appupdate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.testTag as automationId
import app.buttons.PrimaryButton as Button
import buttonlocals.LocalButtonTheme
import designlocals.LocalDesignTheme
import app.ui.text.AppText as DesignText
import pl.jaltavik.eobuwieapp.R

@Composable
fun ElveRixScreen(onUpdateClick: () -> Unit) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // maxHeight is the incoming maximum height constraint, and it becomes the column's minimum
        // height here.
        ElveRixContent(
            minHeight = maxHeight,
            onUpdateClick = onUpdateClick
        )
    }
}

@Composable
fun ElveRixContent(minHeight: Dp, onUpdateClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = minHeight)
            .padding(horizontal = LocalDesignTheme.current.spacing.horizontal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DesignText(
            text = stringResource(R.string.forced_update_new_version_available_title),
            modifier = Modifier.automationId("elveRixScreenTitle").fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = LocalDesignTheme.current.headlines.styles.medium
        )
        DesignText(
            text = stringResource(R.string.forced_update_new_version_available_message),
            modifier = Modifier.automationId("elveRixScreenMessage").fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = LocalDesignTheme.current.paragraphs.styles.regular
        )
        // The theme's section spacing separates the message text from the update button.
        Spacer(modifier = Modifier.height(LocalDesignTheme.current.spacing.section))
        Button(
            LocalButtonTheme.current.primary.large.style(),
            stringResource(R.string.forced_update_update_app_label),
            onUpdateClick,
            Modifier.automationId("elveRixScreenUpdateButton").fillMaxWidth()
        )
    }
}
