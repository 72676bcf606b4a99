/*
 * Builds composable lambdas for other code to host: one renders pickup point dialog content for a
 * matching dialog state, the other lays out a cropped background image beside ElveRixContent
 * inside a BoxWithConstraints scope. Both pass their callback straight through to the inner
 * content.
 */
package app.activatecard

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import dialogs.DialogState
import elverix.ElveRixContent
import images.resourcePainter
import pickuppoints.PickupPointsDialogState
import pickuppointui.PickupPointDialogContent
import productimage.ProductImage
import resources.LocalResourceCatalog
import uikit.withTestTag

// Shows the pickup point dialog content only for pickup point dialog states
internal fun pickupPointsSheetContent(callback: () -> Unit): @Composable (DialogState) -> Unit = { state ->
    if (state is PickupPointsDialogState) {
        // Any other DialogState falls through the check and emits no UI.
        PickupPointDialogContent(state, callback)
    }
}

// Background image next to the update content, which takes 40% of the available width
internal fun elveRixScreenContent(callback: () -> Unit): @Composable BoxWithConstraintsScope.() -> Unit = {
    val contentWidth = maxWidth * 0.4f
    Row {
        // Weight 1 makes the image take whatever width the Row leaves after the unweighted
        // ElveRixContent is measured; contentWidth comes from maxWidth, so a 1000dp container
        // gives 400dp.
        val productImage = Modifier.withTestTag("elveRixScreenBackgroundImage")
            .weight(weight = 1.0f, fill = true)
            .then(Modifier.fillMaxSize())
        // A null content description marks the image as decorative for accessibility services.
        ProductImage(
            resourcePainter(LocalResourceCatalog.current.images.elveRixBackground),
            null,
            productImage,
            contentScale = ContentScale.Crop
        )
        ElveRixContent(contentWidth, callback)
    }
}
