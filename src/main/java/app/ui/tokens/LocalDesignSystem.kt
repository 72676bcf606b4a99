package app.ui.tokens

import androidx.annotation.DrawableRes
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.ui.button.theme.ButtonVariant
import pl.jaltavik.eobuwieapp.R

/** The icons the screens ask the design system for. */
data class DesignIcons(@DrawableRes val appearanceMode: Int = R.drawable.welcome_ic_appearance_mode)

/** The button variants the screens ask the design system for. */
data class DesignButtons(val secondary: ButtonVariant = ButtonVariant(Color.White, Color.Black))

/** The design system that screens read through [LocalDesignSystem]. */
data class DesignSystem(val icons: DesignIcons = DesignIcons(), val buttons: DesignButtons = DesignButtons())

val LocalDesignSystem = staticCompositionLocalOf { DesignSystem() }
