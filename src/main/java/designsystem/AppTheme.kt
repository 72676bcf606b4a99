package designsystem

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import app.theme.AppColors
import app.theme.LocalAppColors

/**
 * Light or dark colours, and the given composition local values, for everything in content: drawn
 * on the theme's background, with the text colour and the app's colours that go with it.
 */
@Composable
fun AppTheme(darkTheme: Boolean, providedValues: List<ProvidedValue<*>>, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) {
        val view = LocalView.current
        val background = MaterialTheme.colorScheme.background
        SideEffect { view.setBackgroundColor(background.toArgb()) }
        CompositionLocalProvider(
            LocalContentColor provides MaterialTheme.colorScheme.onBackground,
            LocalAppColors provides AppColors(MaterialTheme.colorScheme),
            *providedValues.toTypedArray(),
            content = content,
        )
    }
}
