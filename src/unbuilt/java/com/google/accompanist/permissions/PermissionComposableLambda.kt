/*
 * Packs several composable bodies into one two-argument function object, chosen by the integer
 * kind fixed at construction. The caller passes a Composer and an Int of change flags. Kinds 0 to
 * 2 forward the stored fields and these arguments to other composable functions. Kind 3 draws a
 * FennoTecSelector. Any other kind emits a padded box layout node around the ShapeHolder content;
 * the MeasureScope constructor sets this kind as 4.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.google.accompanist.permissions

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleEvent
import app.callbacks.BoxMeasurePolicy
import app.analytics4.ComposeScopeHelpers
import androidx.compose.ui.layout.MeasureScope
import app.productpage2.FennoTecSelector
import app.ui.Alignments
import app.ui.EmptyModifier
import app.ui.semantics.ShapeHolder
import androidx.compose.ui.unit.Density
import org.koin.compose.koinContextContent
import org.koin.core.Koin

class PermissionComposableLambda(
    @JvmField val firstValue: Int,
    @JvmField val subject: Any?,
    @JvmField val payload: Any?,
    @JvmField val secondValue: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the padded-box variant, where firstValue and secondValue are the start and end
     * padding in pixels.
     */
    constructor(measureScope: MeasureScope, firstValue: Int, secondValue: Int, shapeHolder: ShapeHolder) :
        this(firstValue, measureScope, shapeHolder, secondValue, 4)

    /**
     * Builds the FennoTecSelector variant, which passes firstValue and secondValue on to the
     * selector after the Composer.
     */
    constructor(variants: List<*>, firstValue: Int, onSelect: Function1<*, *>, secondValue: Int) :
        this(firstValue, variants, onSelect, secondValue, 3)

    /**
     * obj must be the Composer and obj2 an Int, and the stored fields must match the kind, or the
     * casts throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // kind selects which composable body this instance runs
        when (kind) {
            0 -> return restartPermissionLifecycleChecker(
                subject as MutablePermissionState, payload as LifecycleEvent, firstValue, secondValue,
                obj as Composer, obj2 as Int
            )
            1 -> return restartPermissionsLifecycleChecker(
                subject as List<MutablePermissionState>, payload as LifecycleEvent, firstValue, secondValue,
                obj as Composer, obj2 as Int
            )
            2 -> return koinContextContent(
                subject as Koin, payload as Function2<Composer, Int, Unit>, firstValue, secondValue,
                obj as Composer, obj2 as Int
            )
            3 -> {
                val variants = subject as List<Nothing>
                val onSelect = payload as (Any?) -> Unit
                val composer = obj as Composer
                obj2 as Int
                // For secondValue 4, this passes updateChangedFlags(5) to the selector.
                val changedFlags = ComposablesKt.updateChangedFlags(secondValue or 1)
                FennoTecSelector(variants, onSelect, composer, firstValue, changedFlags)
                return Unit
            }
            else -> {
                val density: Density = subject as MeasureScope
                val shapeHolder = payload as ShapeHolder
                val composer = obj as Composer
                val flags = obj2 as Int
                // When the two low bits of flags equal exactly 2, the arguments count as
                // unchanged: flags 2 gives false, while 0, 1 or 3 give true. shouldExecute then
                // decides whether to run the body or skip the group.
                val changed = (flags and 3) != 2
                if (composer.shouldExecute(changed, flags and 1)) {
                    // The pixel ints become Dp so the padding keeps its pixel size at any density.
                    // Top and bottom padding stay 0.
                    val startPadding = density.toDp(firstValue)
                    val endPadding = density.toDp(secondValue)
                    val modifier = PaddingKt.padding(EmptyModifier.INSTANCE, startPadding, 0.0f, endPadding, 0.0f, 10)
                    val measurePolicy = BoxMeasurePolicy.create(Alignments.TOP_START, false)
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposeScopeHelpers.materialize(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    // The node must be started before the Updater calls write into it. A new node
                    // is created only while inserting; otherwise the existing one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied only on first insertion or when it differs from the
                    // remembered value.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The content runs before endNode, so anything it emits becomes the box's
                    // children. It gets 0 as its change flags.
                    shapeHolder.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
