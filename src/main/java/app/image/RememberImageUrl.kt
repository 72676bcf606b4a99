package app.image

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import app.media2.MediaImageLink
import app.media2.ThemeMediaImageItem

/** The variant of [image] that suits the current theme: the dark one on a dark background, else the light one. */
@Composable
fun rememberImageUrl(image: ThemeMediaImageItem): MediaImageLink =
    if (MaterialTheme.colorScheme.background.luminance() < 0.5f) image.dark else image.light
