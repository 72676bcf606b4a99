/*
 * Adapts a no-argument click callback to a one-argument function, where kind picks how the
 * argument is checked and how the callback is used. Each branch casts the argument first, so a
 * wrong type throws before the callback runs.
 */
package app.productlisting.multiselect

import accessibility.ActionKeys
import accessibility.LabeledAction
import ui2.CallbackAction
import androidx.compose.ui.semantics.SemanticsConfiguration
import geometry.OffsetScope
import pointer.PointerPosition

class ClickHandler(
    @JvmField val kind: Int,
    @JvmField val onClick: Function0<Any?>?
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                obj as Int
                // Kinds 0, 3, 5, 7 and the default branch require onClick and throw if it is null.
                onClick!!.invoke()
                Unit
            }
            1 -> {
                obj as Boolean
                // Kinds 1 and 2 skip the call when onClick is null.
                onClick?.invoke()
                Unit
            }
            2 -> {
                obj as Boolean
                onClick?.invoke()
                Unit
            }
            3 -> {
                obj as Boolean
                onClick!!.invoke()
                Unit
            }
            4 -> {
                val semanticsConfiguration = obj as SemanticsConfiguration
                // Instead of calling onClick, this branch registers it as the click action in the
                // semantics configuration.
                val action = CallbackAction(18, onClick)
                semanticsConfiguration.set(ActionKeys.onClick, LabeledAction(null, action))
                Unit
            }
            5 -> {
                obj as PointerPosition
                onClick!!.invoke()
                Unit
            }
            6 -> {
                obj as OffsetScope
                // Returns the callback's result cast to PointerPosition instead of Unit.
                onClick!!.invoke() as PointerPosition
            }
            7 -> {
                obj as Int
                onClick!!.invoke()
                Unit
            }
            else -> {
                obj as Boolean
                onClick!!.invoke()
                Unit
            }
        }
    }
}
