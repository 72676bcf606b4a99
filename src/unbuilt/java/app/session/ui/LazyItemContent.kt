package app.session.ui

import app.callbacks.q_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.v_2
import h1.d_2
import h1.r_2
import uisupport.ModifierSupport
import unnamed.ComposeOutlines

/**
 * Lays out [content] in a box node whose layout callback stores into [state], then lets
 * [button] show its content with a reader of that state.
 */
class LazyItemContentImpl(
    private val modifier: r_2,
    private val state: MutableState<Any?>,
    private val content: d1.b_2,
    private val button: ContentHost
) : (o_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        comp: o_2,
        version: Int,
    ) {
        val composer = comp as v_2
        // Bit 0 of version says whether parameters changed; the second argument is false only when
        // bits 0 and 1 read 2, which lets an unchanged call skip.
        if (composer.O(version and 1, (version and 3) != 2)) {
            var onLayout = composer.L()
            val empty = n_2.a
            // The layout callback is remembered in the composer slot, so recomposition reuses the
            // same lambda instead of allocating a new one each pass.
            if (onLayout === empty) {
                onLayout = { value: Any? -> state.value = value }
                composer.i0(onLayout)
            }
            val measuredModifier = androidx.compose.ui.layout.b_2.b(modifier, onLayout as (Any?) -> Unit)
            val measurePolicy = q_2.d(d_2.a, true)
            val keyHash = composer.T.hashCode()
            val locals = composer.m()
            val materialized = ModifierSupport.materialize(composer, measuredModifier)
            val factory = g2.j_2.b
            composer.b0()
            // While inserting, the node is created from the factory; otherwise the existing node
            // is reused.
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.l0()
            }
            c0_2.C(composer, measurePolicy, g2.j_2.e)
            c0_2.C(composer, locals, g2.j_2.d)
            val setKeyHash = g2.j_2.f
            // The key hash is written only on insert or when the stored value differs, which
            // avoids needless node updates.
            if (composer.S || composer.L() != keyHash) {
                ComposeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            c0_2.C(composer, materialized, g2.j_2.c)
            content.invoke(composer, 0)
            // The reader is also remembered across recompositions; it reads state lazily, so the
            // button sees values stored after layout runs.
            var stateReader = composer.L()
            if (stateReader === empty) {
                stateReader = { state.value }
                composer.i0(stateReader)
            }
            button.showContent(stateReader as () -> Any?, composer, 6)
            composer.q(true)
        } else {
            // Skipping keeps the previous output when nothing changed.
            composer.R()
        }
    }
}
