package app.ui.spacer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.ui.theme.LocalThemeTokens

/** The gap between two sections of a screen: the theme's section spacing, on the app's background colour. */
@Composable
fun SectionSpacer(colors: AppColors) {
    Spacer(Modifier.fillMaxWidth().height(LocalThemeTokens.current.spacing.section).background(colors.background))
}
