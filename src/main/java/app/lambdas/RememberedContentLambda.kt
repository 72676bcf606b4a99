/*
 * Content block for a composed UI node. It materializes the captured modifier with the outer
 * composer, writes the modifier to the node through the node composer, and keeps the node's
 * composite key hash in step. p1 supplies the node composer, p2 supplies the outer composer whose
 * key hash is read, and p3 is only converted to an Int.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.SkippableUpdater
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier

// Materializes the captured modifier into the node being composed and keeps its key hash current.
class RememberedContentLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val nodeComposer = (p1 as SkippableUpdater<*>).composer
        val composer = p2 as Composer
        (p3 as Number).toInt()
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val modifier = composer.materialize(content)
        val composerImpl = nodeComposer as Composer
        // This opens a group that composerImpl.endReplaceGroup() closes, so the two calls must stay paired.
        composerImpl.startReplaceableGroup(509942095)
        Updater<ComposeUiNode>(composerImpl).set(modifier, ComposeUiNode.SetModifier)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // Applies the hash only while the node is being inserted or when the remembered hash
        // differs, so a recomposition with an unchanged key writes nothing to the node.
        if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
            composerImpl.updateRememberedValue(hashCode)
            composerImpl.apply<Int, ComposeUiNode>(hashCode, setCompositeKeyHash)
        }
        composerImpl.endReplaceGroup()
        return Unit
    }

    val content: Modifier

    constructor(content: Modifier) : super(3) {
        this.content = content
    }
}
