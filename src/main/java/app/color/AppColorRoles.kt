package app.color

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * Colour of a screen's background.
 */
fun AppColors.backgroundColor(): Color = scheme.background
