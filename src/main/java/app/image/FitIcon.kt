package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

/**
 * The image that [data] loads, scaled to fit inside [modifier]'s bounds; [error] is drawn when it
 * fails, and [onSuccess] is called once it has loaded.
 */
@Composable
fun FitIcon(
    data: ImageRequest,
    modifier: Modifier,
    contentDescription: String?,
    error: (@Composable () -> Unit)?,
    onSuccess: (() -> Unit)?,
) {
    SubcomposeAsyncImage(
        model = data,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Fit,
        error = error?.let { content -> { content() } },
        onSuccess = onSuccess?.let { callback -> { callback() } },
    )
}
