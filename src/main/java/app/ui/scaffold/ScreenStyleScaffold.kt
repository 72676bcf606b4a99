package app.ui.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.style.ScreenStyle
import ui.scaffold.SystemBarsConfig

/**
 * A screen in the given style: as a bottom sheet, its content sits at the foot of the window on the
 * theme's background with rounded top corners, over a scrim, at most 640 dp wide and centred (the
 * program's sheet width, app.sheet's sheetMaxWidth); otherwise it is a plain full screen.
 */
@Composable
fun ScreenScaffold(style: ScreenStyle, content: @Composable () -> Unit) {
    if (!style.isBottomSheet) {
        ScreenScaffold(SystemBarsConfig(true), content)
        return
    }
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.32f)), contentAlignment = Alignment.BottomCenter) {
        Column(
            Modifier.widthIn(max = 640.dp).fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .navigationBarsPadding()
        ) { content() }
    }
}
