/*
 * Draws custom marker icons for single pickup points and for clusters on top of the library's
 * default renderer. A single item gets a pin drawable with its logo clipped to a circle near the
 * pin's top-left corner. A cluster gets the same pin with its count drawn over it. Each icon is
 * built once and then cached. selectedItem is read each time an item marker is rendered or
 * updated, so callers set it before asking for a refresh.
 */
package app.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.ui.util.dpToPx
import cluster.ClusterStylingParams
import androidx.core.graphics.toColorInt
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import pl.jaltavik.eobuwieapp.R

class StyledClusterRenderer(
    private val context: Context,
    private val clusterStylingParams: ClusterStylingParams,
    private val pinSize: Int,
    map: GoogleMap,
    clusterManager: ClusterManager<MapItemClusterItem>,
) : DefaultClusterRenderer<MapItemClusterItem>(context, map, clusterManager) {

    /**
     * Item icons are keyed by the logo drawable's hash code, so items sharing one drawable reuse a
     * single descriptor.
     */
    private val pinIconCache = mutableMapOf<Int, BitmapDescriptor>()

    /**
     * Cluster icons are keyed by cluster size, so every distinct size above 99 still gets its own
     * entry even though they all show the same label.
     */
    private val clusterIconCache = mutableMapOf<Int, BitmapDescriptor>()

    /**
     * The drawable is loaded on first use. When it is null, both icon builders return null.
     */
    private val clusterDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_map_pin)
    }

    /**
     * Selection is compared by equality, so any wrapper around the same map item counts as
     * selected.
     */
    var selectedItem: MapItemClusterItem? = null

    override fun onBeforeClusterItemRendered(item: MapItemClusterItem, markerOptions: MarkerOptions) {
        val isSelectedMarker = item == selectedItem
        markerOptions.icon(getItemIcon(item, isSelectedMarker))
    }

    override fun onClusterUpdated(cluster: Cluster<MapItemClusterItem>, marker: Marker) {
        // A null icon leaves the marker's current icon in place.
        getClusterIcon(cluster)?.let(marker::setIcon)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<MapItemClusterItem>, markerOptions: MarkerOptions) {
        getClusterIcon(cluster)?.let(markerOptions::icon)
    }

    override fun onClusterItemUpdated(item: MapItemClusterItem, marker: Marker) {
        val isSelectedMarker = item == selectedItem
        marker.setIcon(getItemIcon(item, isSelectedMarker))
    }

    fun getItemIcon(
        clusterItem: MapItemClusterItem,
        isSelectedMarker: Boolean,
    ): BitmapDescriptor? {
        val clusterDrawable = clusterDrawable ?: return null
        // Both branches choose the item's icon and fall back to fallbackIcon when it is null.
        val logoDrawable = when {
            isSelectedMarker -> clusterItem.mapItem.icon ?: clusterItem.mapItem.fallbackIcon
            else -> clusterItem.mapItem.icon ?: clusterItem.mapItem.fallbackIcon
        }
        val logoSizePx = dpToPx(context, 34)
        val paddingPx = dpToPx(context, 4)
        // The bitmap is drawn only on a cache miss. Later calls for the same drawable return the
        // stored descriptor whatever isSelectedMarker is.
        return pinIconCache.getOrPut(logoDrawable.hashCode()) {
            val bitmap = Bitmap.createBitmap(
                clusterDrawable.intrinsicWidth,
                clusterDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val logoBitmap = Bitmap.createBitmap(logoSizePx.toInt(), logoSizePx.toInt(), Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)
            val logoCanvas = Canvas(logoBitmap)
            // Round mask for the logo inside the pin
            val path = Path().apply {
                // The circle is centred in the logo square with half its side as radius. For a 68
                // px logo, that is centre (34, 34) and radius 34, touching all four edges.
                addCircle(logoSizePx / 2, logoSizePx / 2, logoSizePx / 2, Path.Direction.CW)
            }
            // Clipping before the logo is drawn trims its square corners to the circle.
            logoCanvas.clipPath(path)

            logoDrawable.setBounds(0, 0, logoSizePx.toInt(), logoSizePx.toInt())
            clusterDrawable.setBounds(0, 0, clusterDrawable.intrinsicWidth, clusterDrawable.intrinsicHeight)
            logoDrawable.draw(logoCanvas)
            // The pin is drawn first and the clipped logo composited over it, offset by the
            // padding on both axes, so the logo stays on top.
            clusterDrawable.draw(canvas)
            canvas.drawBitmap(logoBitmap, paddingPx, paddingPx, null)
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    fun getClusterIcon(cluster: Cluster<MapItemClusterItem>): BitmapDescriptor? {
        val drawable = clusterDrawable ?: return null
        return clusterIconCache.getOrPut(cluster.size) {
            // Counts above 99 are capped in the label, so 150 shows as 99+.
            val text = if (cluster.size > 99) "99+" else cluster.size.toString()
            val textSize = dpToPx(context, 10)
            val iconBitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(iconBitmap)

            val constraintsTextPaint = TextPaint()
            constraintsTextPaint.color = clusterStylingParams.textColor.toColorInt()
            // The font size comes from the styling params in sp, so it scales with the user's text
            // size. The 10 dp textSize above only sets the vertical offset.
            constraintsTextPaint.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, clusterStylingParams.textStyle.fontSize.value,
                context.resources.displayMetrics
            )
            constraintsTextPaint.typeface = clusterStylingParams.typeface


            // The layout width equals the pin width, so centre alignment puts the count on the
            // pin's horizontal middle.
            val staticLayout = StaticLayout.Builder
                .obtain(text, 0, text.length, constraintsTextPaint, drawable.intrinsicWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build()

            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
            // Shifting the canvas down before drawing the layout places the text 10 dp below the
            // pin's top edge.
            canvas.translate(0f, textSize)
            staticLayout.draw(canvas)
            BitmapDescriptorFactory.fromBitmap(iconBitmap)
        }
    }
}
