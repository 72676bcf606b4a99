/*
 * Forwards styling, colors and the button style to the wrapped TimedActions, but reports the
 * constructor's size as both initialSize and size.
 */
package app.compose

import app.ui.button2.ButtonStyle
import ui.skin.StyleFactory
import app.feature.storedetails.TimedActions

class StyleOverride(
    val baseStyle: TimedActions,
    size: Long,
) : TimedActions {

    override val styleFactory: StyleFactory
        get() = baseStyle.styleFactory

    override val baseColor: Long
        get() = baseStyle.baseColor

    override val buttonStyle: ButtonStyle
        get() = baseStyle.buttonStyle

    override val initialSize: Long = size

    override val borderColor: Long
        get() = baseStyle.borderColor

    override val size: Long = size
}
