/*
 * A measuring guide: title, image and ordered steps, all kept serializable.
 */
package product.measure

import app.media2.ThemeMediaImageItem
import java.io.Serializable

data class ProductMeasureInstruction(
    val title: String,
    val image: ThemeMediaImageItem,
    val steps: List<ProductMeasureInstructionStep>
): Serializable
