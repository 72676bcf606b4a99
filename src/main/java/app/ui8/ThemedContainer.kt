package app.ui8

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import yi.ThemeOption

/**
 * A full-size surface for [content] in the system's light or dark colours, or in the other one when
 * [themeOption] is reversed.
 */
@Composable
fun themedContainer(themeOption: ThemeOption, content: @Composable () -> Unit) {
    val dark = isSystemInDarkTheme() != themeOption.isReversed
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
        Surface(Modifier.fillMaxSize()) { content() }
    }
}
