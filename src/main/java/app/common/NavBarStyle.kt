package app.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/**
 * The bottom navigation bar's outline: the bar is clipped to [shape] (the home screen passes
 * RectangleShape).
 */
fun Modifier.modivoNavBarStyle(shape: Shape): Modifier = clip(shape)
