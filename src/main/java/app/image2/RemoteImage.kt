package app.image2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.SubcomposeAsyncImage

/** An image fetched from [url] (through Coil), drawn with [options]; [placeholder] shows while it loads. */
@Composable
fun RemoteImage(modifier: Modifier, url: String, placeholder: @Composable () -> Unit, options: ImageOptions) {
    SubcomposeAsyncImage(
        model = url,
        contentDescription = options.contentDescription,
        modifier = modifier,
        loading = { placeholder() },
        alignment = options.alignment,
        contentScale = options.contentScale,
        alpha = options.alpha,
        colorFilter = options.colorFilter,
    )
}
