/*
 * One color option of a product, linking its id, color name, value and preview image.
 */
package app.pricing

import androidx.compose.ui.graphics.Color
import app.media2.MediaImageLink
import java.io.Serializable

data class ProductColorVariant(
    val productId: ProductId,
    val colorName: String,
    val colorValue: Color,
    val previewImage: MediaImageLink
) : Serializable
