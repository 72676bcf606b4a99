/*
 * Serializable badge with text and two optional colors, compared by all three fields.
 */
package app.base2

import java.io.Serializable
import app.color.Color2

class StoreInfoBadge(
    val text: String,
    val textColor: Color2?,
    val backgroundColor: Color2?
): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreInfoBadge) return false

        if (this.text != other.text) return false
        if (this.textColor != other.textColor) return false
        if (this.backgroundColor != other.backgroundColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // A missing color adds 0 to the hash, while equals treats two missing colors as equal, so
        // equal badges still hash alike.
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoreInfoBadge(text=$text, textColor=$textColor, backgroundColor=$backgroundColor)"
    }
}
