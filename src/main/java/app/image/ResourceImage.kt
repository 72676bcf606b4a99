/*
 * Draws a drawable resource with Compose's Image, taking description, alignment, scaling, alpha
 * and colour filter from one ImageOptions, or from its defaults when none is given.
 */
package app.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.image2.ImageOptions

/**
 * A drawable resource drawn with the given options.
 */
@Composable
fun ResourceImage(@DrawableRes image: Int, modifier: Modifier = Modifier, imageOptions: ImageOptions = ImageOptions()) {
    // Size and placement come only from the modifier.
    Image(
        painter = painterResource(image),
        contentDescription = imageOptions.contentDescription,
        modifier = modifier,
        alignment = imageOptions.alignment,
        contentScale = imageOptions.contentScale,
        alpha = imageOptions.alpha,
        colorFilter = imageOptions.colorFilter,
    )
}
