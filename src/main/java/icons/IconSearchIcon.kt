package icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import pl.jaltavik.eobuwieapp.R

/** The search icon (the bottom menu's search picture) in [tint]. */
@Composable
fun IconSearchIcon(tint: Color, modifier: Modifier = Modifier) {
    Icon(painterResource(R.drawable.ic_menu_search), contentDescription = null, modifier = modifier, tint = tint)
}
