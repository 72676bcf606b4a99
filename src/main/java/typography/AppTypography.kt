package typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The text styles that screens read through [appTypography]. */
class AppTypography(val body16Bold: TextStyle)

/** The theme's text styles: the 16 sp body in bold. */
@Composable
fun appTypography(): AppTypography = AppTypography(MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold))
