/*
 * Wraps a ThemeValues as icon content: the style is a DerivedStyle built from its instance, the
 * container color is read live, and the content color is fixed at construction.
 */
package app.compose

import buttons.IconStyle
import app.ui.button2.IconStyleContent
import descriptors.DerivedStyle
import app.style.ThemeValues

class ColorStyleWrapper(
    val baseStyle: ThemeValues,
    contentColor: Long,
) : IconStyleContent {

    val derivedStyle = DerivedStyle(baseStyle.instance)

    override val style: IconStyle
        get() = derivedStyle

    override val contentColor: Long = contentColor

    override val containerColor: Long
        get() = baseStyle.containerColor
}
