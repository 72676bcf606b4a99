/*
 * Turns a pickup point pin into a map item during composition. Its logo drawable is looked up in a
 * preloaded map keyed by the themed image URL.
 */
package app.pickuppoint

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.rememberThemeMediaImage
import app.designsystem.LocalResourceCatalog
import app.media2.ThemeMediaImageItem
import com.facebook.imagepipeline.nativecode.b_2
import com.valvotra.modivoapp.android.map.model.Coordinates

data class PickupPointPin(
    val id: String,
    val logo: ThemeMediaImageItem?,
    val coordinates: Coordinates,
) {
    /**
     * Must run in a composable, because it reads composition locals and calls
     * rememberThemeMediaImage.
     */
    @Composable
    fun toMapItem(pinsMarkerImages: Map<String, Drawable>): PickupPointMapItem {
        // The icon is null when the pin has no logo or nothing is cached under the resolved URL;
        // fallbackIcon then stands in.
        val logo = this.logo?.let { pinsMarkerImages[rememberThemeMediaImage(it).url] }
        val fallbackImage = LocalResourceCatalog.current.pickupPointPinImage()
        // A null lookup falls back to a transparent ColorDrawable, so fallbackIcon is never null.
        val fallbackDrawable =
            b_2.F(LocalContext.current, fallbackImage.resId)
                ?: ColorDrawable(Color.TRANSPARENT)

        return PickupPointMapItem(
            id = id,
            icon = logo,
            fallbackIcon = fallbackDrawable,
            themeMediaImageLink = this.logo,
            coordinates = coordinates,
        )
    }
}
