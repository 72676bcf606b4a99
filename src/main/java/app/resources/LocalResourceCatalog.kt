package app.resources

import androidx.annotation.DrawableRes
import androidx.compose.runtime.staticCompositionLocalOf
import pl.jaltavik.eobuwieapp.R

/**
 * The drawables the screens show.
 */
class ImageResources(@DrawableRes val splashBackground: Int)

class ResourceCatalog(val images: ImageResources)

val LocalResourceCatalog = staticCompositionLocalOf { ResourceCatalog(ImageResources(splashBackground = R.drawable.splash_background)) }
