/*
 * Renders images in Compose from a drawable resource id, an existing Painter, or a URL that Coil
 * loads. DisplayImage branches on the Image variant and hands off to ResourceImage or AsyncImage.
 * Every renderer takes its alignment, scale, filter, alpha and description from a single
 * ImageOptions. While a URL loads, and if it fails, a placeholder block is shown in place of the
 * picture.
 */
package app.image2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import com.valvotra.thesign.resources.Image
import placeholders.PlaceholderBlock as SkeletonLoadingCard

@Composable
internal fun ResourceImage(
    resId: Int,
    modifier: Modifier,
    imageOptions: ImageOptions = ImageOptions(),
) {
    androidx.compose.foundation.Image(
        painter = painterResource(id = resId),
        contentDescription = imageOptions.contentDescription,
        modifier = modifier,
        alignment = imageOptions.alignment,
        contentScale = imageOptions.contentScale,
        colorFilter = imageOptions.colorFilter,
        alpha = imageOptions.alpha,
    )
}

@Composable
internal fun PainterImage(
    painter: Painter,
    modifier: Modifier,
    imageOptions: ImageOptions = ImageOptions(),
) {
    androidx.compose.foundation.Image(
        painter = painter,
        contentDescription = imageOptions.contentDescription,
        modifier = modifier,
        alignment = imageOptions.alignment,
        contentScale = imageOptions.contentScale,
        colorFilter = imageOptions.colorFilter,
        alpha = imageOptions.alpha,
    )
}

@Composable
internal fun DisplayImage(
    modifier: Modifier,
    skeletonModifier: Modifier,
    imageOptions: ImageOptions,
    image: Image,
    onError: (() -> Unit)? = null,
) {
    when (image) {
        is Image.AsyncImage -> {
            // Both the loading and error slots draw the placeholder with skeletonModifier, not
            // modifier, so it can be sized apart from the image. Coil's error state is dropped
            // before the caller's onError runs.
            AsyncImage(
                imageValue = image.url,
                modifier = modifier,
                error = {
                    SkeletonLoadingCard(modifier = skeletonModifier)
                },
                loading = {
                    SkeletonLoadingCard(modifier = skeletonModifier)
                },
                onError = {
                    onError?.invoke()
                },
                imageOptions = imageOptions,
            )
        }

        is Image.ResourceImage -> {
            // A resource tint overrides any colorFilter the caller passed, and the other options
            // are copied as they are. For example, a tint color with a caller filter draws with
            // ColorFilter.tint(color), while a null tint keeps the caller's options.
            val imageOptions =
                image.tint?.let { color ->
                    ImageOptions(
                        alignment = imageOptions.alignment,
                        contentDescription = imageOptions.contentDescription,
                        contentScale = imageOptions.contentScale,
                        alpha = imageOptions.alpha,
                        colorFilter = ColorFilter.tint(color = color),
                    )
                } ?: imageOptions
            ResourceImage(resId = image.resId, modifier = modifier, imageOptions = imageOptions)
            // Keyed on Unit, this calls onError once when the branch enters composition and not
            // again on recomposition.
            LaunchedEffect(Unit) {
                onError?.invoke()
            }
        }

        // Animated images draw nothing here and never invoke onError.
        Image.AnimatedImage -> Unit
    }
}

@Composable
internal fun AsyncImage(
    imageValue: String,
    modifier: Modifier,
    error: (@Composable () -> Unit)? = null,
    loading: (@Composable () -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    imageOptions: ImageOptions = ImageOptions(),
) {
    SubcomposeAsyncImage(
        model = imageValue,
        contentDescription = imageOptions.contentDescription,
        modifier = modifier,
        loading = if (loading == null) null else { { loading() } },
        error = if (error == null) null else { { error() } },
        onError = onError,
        alignment = imageOptions.alignment,
        contentScale = imageOptions.contentScale,
        alpha = imageOptions.alpha,
        colorFilter = imageOptions.colorFilter,
    )
}
