package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance

/**
 * Whether the theme around the caller is dark: `designsystem.AppTheme` picks the dark colours by
 * the app's theme mode (which may differ from the system's), so this reads its background.
 */
@Composable
fun isDarkTheme(): Boolean = MaterialTheme.colorScheme.background.luminance() < 0.5f
