/*
 * Draws a full-width top bar row: a text back button that calls onBackPressed, then the caller's
 * title, both centred vertically.
 */
package app.ui.toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.jaltavik.eobuwieapp.R

/** The top bar: a back button calling [onBackPressed], then [title]. */
@Composable
fun TopAppBar(title: @Composable () -> Unit, onBackPressed: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBackPressed) {
            // The back label is a string resource, so it follows the app's locale.
            Text(stringResource(R.string.top_bar_back))
        }
        title()
    }
}
