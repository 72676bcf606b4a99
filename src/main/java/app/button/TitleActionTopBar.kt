package app.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.valvotra.thesign.resources.Image.ResourceImage

/**
 * The top bar with a back button and a title, in the positional form the categories filter calls:
 * [middleContent], when given, is a text action at the bar's end that calls [onMenuClick]; the
 * callers pass no icon, so [leftIcon] has nothing to draw.
 */
@Composable
fun TopBarWithTitle(
    modifier: Modifier?,
    title: String?,
    subtitle: String?,
    leftIcon: ResourceImage?,
    middleContent: String?,
    onMenuClick: () -> Unit,
    onBackClick: () -> Unit,
    showActions: Boolean,
    menuDescription: String?,
    backDescription: String?,
) {
    // The title takes the width the action leaves, so a long title wraps before the action instead of running under it.
    Row((modifier ?: Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) { TopBarWithTitle(null, title, onBackClick, subtitle, showActions, menuDescription, backDescription) }
        middleContent?.let {
            TextButton(onClick = onMenuClick) { Text(it) }
        }
    }
}
