/*
 * Emits one UI node per pass, or skips its group when the flags allow. A remembered writer of the
 * shared state goes into the node's modifier, the content composes inside the node, and a
 * remembered reader of that state goes to the host. The remember calls must keep their order on
 * every pass, as slots match by position.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.session.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import app.callbacks.q_2
import androidx.compose.runtime.MutableState
import h1.d_2
import h1.r_2
import uisupport.ModifierSupport

/**
 * Lays out [content] in a box node whose layout callback stores into [state], then lets
 * [button] show its content with a reader of that state.
 */
class LazyItemContentImpl(
    private val modifier: r_2,
    private val state: MutableState<Any?>,
    private val content: d1.b_2,
    private val button: ContentHost
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        comp: Composer,
        version: Int,
    ) {
        val composer = comp as Composer
        // Runs unless the low two bits equal 2: flags 0 or 3 force the body, while 2 or 6 leave
        // the choice to the composer.
        if (composer.shouldExecute((version and 3) != 2, version and 1)) {
            var onLayout = composer.rememberedValue()
            val empty = Composer.Empty
            // Empty marks an unfilled slot, so one callback instance is built once and reused
            // later.
            if (onLayout === empty) {
                onLayout = { value: Any? -> state.value = value }
                composer.updateRememberedValue(onLayout)
            }
            val measuredModifier = androidx.compose.ui.layout.b_2.b(modifier, onLayout as (Any?) -> Unit)
            val measurePolicy = q_2.d(d_2.a, true)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierSupport.materialize(composer, measuredModifier)
            val factory = ComposeUiNode.Constructor
            // Creates the node on first composition and reuses it afterwards; endNode below closes
            // it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Applies the key hash only when inserting or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            content.invoke(composer, 0)
            var stateReader = composer.rememberedValue()
            if (stateReader === empty) {
                stateReader = { state.value }
                composer.updateRememberedValue(stateReader)
            }
            button.showContent(stateReader as () -> Any?, composer, 6)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
