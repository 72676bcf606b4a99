package app.banner

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.club.banner.ClubBannerStyle
import app.onboarding.LocalDefaults

/** The banners' looks that screens read through [LocalBannerStyles], in the Material theme's colours. */
class BannerStyles {
    /** The club banner: the theme's secondary container, with its own text and icon colour on it. */
    @Composable
    fun clubBannerStyle(): ClubBannerStyle {
        val scheme = MaterialTheme.colorScheme
        val base = object : LocalDefaults {
            override val backgroundColor: Color = scheme.surfaceVariant
            override val textColor: Color = scheme.onSurfaceVariant
            override val iconColor: Color = scheme.onSurfaceVariant
        }
        return ClubBannerStyle(base, scheme.secondaryContainer, scheme.onSecondaryContainer)
    }

    /** An information banner: the theme's surface variant, with its own text and icon colour on it. */
    @Composable
    fun info(): LocalDefaults {
        val scheme = MaterialTheme.colorScheme
        return object : LocalDefaults {
            override val backgroundColor: Color = scheme.surfaceVariant
            override val textColor: Color = scheme.onSurfaceVariant
            override val iconColor: Color = scheme.onSurfaceVariant
        }
    }
}

val LocalBannerStyles = staticCompositionLocalOf { BannerStyles() }
