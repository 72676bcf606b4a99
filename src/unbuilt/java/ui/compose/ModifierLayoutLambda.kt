/*
 * Serves as a composable lambda: a Function2 of Composer and changed-flags Int whose body is
 * chosen by kind. Kind 0 forwards first, second and an empty array to another call. Other kinds
 * emit a layout node whose size goes into the MutableState in second and whose children come from
 * the content lambda in third.
 */
package ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.IntSize

class ModifierLayoutLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?,
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            val composer = p1 as Composer
            // For changed = 2 the first argument is false and the second 0, so the composer may
            // skip; changed = 3 gives true and 1.
            val changed = (p2 as Number).toInt()
            // The body runs only when the inputs changed or skipping is not allowed.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Passes an empty copy of the argument array.
                n8.a_2.z(first as String, second as String, composer, *(third as Array<Any?>).copyOf(0))
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val modifier = first as Modifier
                @Suppress("UNCHECKED_CAST")
                val sizeState = second as MutableState<IntSize>
                // The callback is remembered so the same lambda goes to onSizeChanged on every
                // recomposition; Composer.Empty marks the first run.
                var sizeCallback = composer.rememberedValue()
                if (sizeCallback == Composer.Empty) {
                    sizeCallback = { size: IntSize -> sizeState.value = size }
                    composer.updateRememberedValue(sizeCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val trackedModifier = modifier.onSizeChanged(sizeCallback as (IntSize) -> Unit)
                @Suppress("UNCHECKED_CAST")
                val content = third as (Composer, Int) -> Any?
                val measurePolicy = a0.q_2.d(h1.d_2.a, true)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(trackedModifier)
                val factory = ComposeUiNode.Constructor
                // Emits the layout node that hosts the content.
                composer.startReusableNode()
                // A new node is created only while inserting; otherwise the node already in this
                // slot is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Updater.set applies a value only when the node is new or the value differs from
                // the stored one.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // Content is composed between node start and endNode, so its nodes become children
                // of this layout.
                content(composer, 0)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
