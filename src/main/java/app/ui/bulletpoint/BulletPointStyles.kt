/*
 * Provides the bullet-point text style through a composition local. The style is read during
 * composition from the Material theme's bodyMedium typography.
 */
package app.ui.bulletpoint

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

// The sponsored-offer sections read `LocalBulletPointStyles.current.standard.style()`.
class BulletPointStyleSet {
    /**
     * Composable so that it reads the theme in effect where it is called.
     */
    @Composable
    fun style(): TextStyle = MaterialTheme.typography.bodyMedium
}

class BulletPointStyles(val standard: BulletPointStyleSet = BulletPointStyleSet())

val LocalBulletPointStyles = staticCompositionLocalOf { BulletPointStyles() }
