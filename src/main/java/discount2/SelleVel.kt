/*
 * Serializable value record grouping an id, display texts, an image, a code string and ordered
 * instruction steps.
 */
package discount2

import app.media2.ThemeMediaImageItem
import java.io.Serializable

data class SelleVel(
    val id: String,
    val title: String,
    val image: ThemeMediaImageItem,
    val header: String,
    val description: String,
    val code: String,
    val instructionSteps: List<String>,
    val footer: String,
) : Serializable
