package app.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import pl.jaltavik.eobuwieapp.R

/**
 * The top bar with a back button and a title, in the positional form the size table screen calls:
 * the subtitle shows under the title when given; this form has no action handlers, so
 * [showActions] and [menuDescription] have nothing to draw.
 */
@Composable
fun TopBarWithTitle(
    modifier: Modifier?,
    title: String?,
    onBackClick: () -> Unit,
    subtitle: String?,
    showActions: Boolean,
    menuDescription: String?,
    backDescription: String?,
) {
    Row((modifier ?: Modifier).fillMaxWidth().statusBarsPadding(), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBackClick, modifier = Modifier.semantics { backDescription?.let { contentDescription = it } }) {
            Text(stringResource(R.string.top_bar_back))
        }
        Column {
            title?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
            subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/** The same bar in the named form the reviews explanation screen calls: a title and the back action. */
@Composable
fun TopBarWithSubtitle(title: String?, onBackAction: () -> Unit) =
    TopBarWithTitle(null, title, onBackAction, null, false, null, null)
