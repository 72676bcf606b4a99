package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest

/** A Coil [request] for one image address. */
class RememberedImageRequest(val request: ImageRequest)

/** The request that loads [url], built once per address. */
@Composable
fun rememberImageRequest(url: String): RememberedImageRequest {
    val context = LocalContext.current
    return remember(url) { RememberedImageRequest(ImageRequest.Builder(context).data(url).build()) }
}
