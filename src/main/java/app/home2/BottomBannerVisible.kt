/*
 * Bottom-banner state holding the label to show; toString prints Visible(text=…).
 */
package app.home2

import com.valvotra.thesign.resources.Label

data class BottomBannerVisible(val text: Label) : BottomBannerState {
    override fun toString(): String = "Visible(text=$text)"
}
