/*
 * Delegates every LocalDefaults member to baseStyle except three colors: background takes the
 * start color, and text and icon both take the end color.
 */
package app.club.banner

import androidx.compose.ui.graphics.Color
import app.onboarding.LocalDefaults

class ClubBannerStyle(
    baseStyle: LocalDefaults,
    startGradientColor: Color,
    endGradientBackgroundColor: Color,
) : LocalDefaults by baseStyle {

    override val backgroundColor: Color = startGradientColor

    override val textColor: Color = endGradientBackgroundColor

    override val iconColor: Color = endGradientBackgroundColor
}
