/*
 * A multipurpose collector chosen by kind. It can pass values through while a suspend predicate
 * holds, capture the first matching value, map market names through a repository, route
 * interactions to a ripple node, or turn a gallery index into a photo-position intent. Kinds 0 and
 * 1 leave emit by throwing an exception built from this collector.
 */
package app.flow2

import androidx.compose.material.ripple.RippleNode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.markets.SelectedMarketRepository
import app.pricing.ProductGalleryItem
import app.product4.SetGalleryPhotoPositionIntent

class SwitchCollector(
    @JvmField val kind: Int,
    @JvmField val predicate: Any?,
    @JvmField val downstream: Any?,
) : FlowCollector<Any?> {

    /**
     * Kind 2 keeps the repository in predicate and the collector that receives resolved names in
     * downstream.
     */
    constructor(downstream: FlowCollector<Any?>, repository: SelectedMarketRepository) :
        this(2, repository, downstream)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val test = predicate as suspend (Any?) -> Any?
                if (test(value) as Boolean) {
                    @Suppress("UNCHECKED_CAST")
                    (downstream as FlowCollector<Any?>).emit(value)
                } else {
                    // Values pass until the predicate first fails, and that failing value is
                    // dropped as emit ends by throwing.
                    throw cj0.a_2(this)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val test = predicate as suspend (Any?) -> Any?
                if (test(value) as Boolean) {
                    // Non-matching values are ignored, and the first match is stored before the
                    // throw so the holder keeps it.
                    @Suppress("UNCHECKED_CAST")
                    (downstream as Ref.ObjectRef<Any?>).element = value
                    throw cj0.a_2(this)
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = downstream as FlowCollector<Any?>
                val name = value as String?
                val resolved = if (name == null) {
                    null
                } else {
                    (predicate as SelectedMarketRepository).resolve(name)
                }
                collector.emit(resolved)
            }
            3 -> {
                val interaction = value as y.i_2
                val node = predicate as RippleNode
                if (interaction is y.n_2) {
                    if (node.v) {
                        node.J0(interaction)
                    } else {
                        node.w.a(interaction)
                    }
                } else {
                    val scope = downstream as yi0.d0_2
                    var stateLayer = node.s
                    // The object stored on the node is built only on the first interaction that
                    // reaches this branch, and later ones reuse it.
                    if (stateLayer == null) {
                        stateLayer = v0.j_2(node.p, node.r)
                        g2.g_2.k(node)
                        node.s = stateLayer
                    }
                    stateLayer.b(interaction, scope)
                }
            }
            else -> {
                // The value is an index into the gallery list, so 2 selects the third item, whose
                // position and photo URL form the intent. An out-of-range index throws.
                val index = (value as Number).toInt()
                val item = (predicate as List<*>)[index] as ProductGalleryItem
                @Suppress("UNCHECKED_CAST")
                val onSelect = downstream as (Any?) -> Any?
                onSelect(SetGalleryPhotoPositionIntent(item.position, item.photo.url()))
            }
        }
    }
}
