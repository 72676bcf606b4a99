package designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

/**
 * Light or dark colours, and the given composition local values, for everything in content.
 */
@Composable
fun AppTheme(darkTheme: Boolean, providedValues: List<ProvidedValue<*>>, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) {
        CompositionLocalProvider(*providedValues.toTypedArray(), content = content)
    }
}
