package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The theme's sizes (`theme.AppTheme.dimens`); its spacing is read through [spacing]. */
class AppDimens

/** The gaps between a screen's parts: small and medium. */
class AppSpacing(val s: Dp = 8.dp, val m: Dp = 16.dp)

val AppDimens.spacing: AppSpacing get() = AppSpacing()
