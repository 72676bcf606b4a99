package app.lambdas

import androidx.compose.runtime.c0_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.v_2
import kotlin.jvm.internal.Lambda
import modifiers.ModifierMaterializer
import node.NodeUpdaters
import ui.Modifier
import unnamed.SharedHelpers

// Materializes the captured modifier into the node being composed and keeps its key hash current.
class RememberedContentLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The node composer comes from field a of the wrapper in p1.
        val nodeComposer = (p1 as k2_2).a
        val composer = p2 as o_2
        (p3 as Number).toInt()
        // The hash is read from the outer composer before the modifier is materialized.
        val hashCode = (composer as v_2).T.hashCode()
        val modifier = ModifierMaterializer.materialize(composer, content)
        val composerImpl = nodeComposer as v_2
        // This opens a group that composerImpl.q(false) closes, so the two calls must stay paired.
        composerImpl.Y(509942095)
        c0_2.C(composerImpl, modifier, NodeUpdaters.setModifier)
        val setCompositeKeyHash = NodeUpdaters.setCompositeKeyHash
        // The key hash is written when the composer is inserting, or when the stored hash differs
        // from the current one.
        if (composerImpl.S || composerImpl.L() != hashCode) {
            SharedHelpers.updateCompositeKeyHash(hashCode, composerImpl, hashCode, setCompositeKeyHash)
        }
        composerImpl.q(false)
        return Unit
    }

    val content: Modifier

    constructor(content: Modifier) : super(3) {
        this.content = content
    }
}
