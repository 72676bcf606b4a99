/*
 * Packs several unrelated callbacks into one Function1 whose invoke picks a body by kind. Each
 * body reads its inputs from three captured values and casts them to the types it expects. The
 * four-argument constructor takes kind directly, while the three-argument one fixes kind 4 for the
 * focus-search branch. Kinds 0 through 8 have their own bodies, and any other kind falls to the
 * last branch.
 */
package app.ui.radio

import android.net.Uri
import android.view.View
import androidx.compose.runtime.m0_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.AndroidComposeView
import java.util.LinkedHashMap
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** One [Function1] shared by several callbacks; [kind] selects the body that [invoke] runs. */
internal class MultiFunction1 : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. A capture that fails that branch's casts throws
     * ClassCastException only when invoked.
     */
    val kind: Int
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?

    constructor(first: Any?, kind: Int, second: Any?, third: Any?) : super(1) {
        this.kind = kind
        firstCapture = first
        secondCapture = second
        thirdCapture = third
    }

    /**
     * Captures the node to skip, the root that must not be reached, and the predicate applied to
     * every other node.
     */
    constructor(target: m1.t_2, root: m1.j_2, onFound: Function1<*, *>) : super(1) {
        kind = 4
        firstCapture = target
        secondCapture = root
        thirdCapture = onFound
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Branch 0 stores the captured map as measurer.b and builds a placement table
                // keyed by layout id. It then places each measurable that has both a placement and
                // an entry in measurer.b.
                val scope = o as e2.j1_2
                val measurer = firstCapture as j3.m_2
                val measurables = secondCapture as List<*>
                measurer.b = thirdCapture as LinkedHashMap<Any?, Any?>
                val placements = measurer.d
                // The table is filled only while it is empty, so later calls reuse the placements
                // gathered the first time.
                if (placements.isEmpty()) {
                    val children = measurer.a.r0
                    val childCount = children.size
                    for (i in 0 until childCount) {
                        val child = children[i] as r3.d_2
                        val layoutState = child.g0
                        if (layoutState is e2.t0_2) {
                            val info = child.j
                            val source = info.a
                            if (source != null) {
                                info.b = source.s()
                                info.c = source.t()
                                source.s()
                                source.t()
                                info.a(source.j)
                            }
                            val placement = o3.k_2(info)
                            // A child without an id calls k() and is keyed by the string "null".
                            // Children sharing a key overwrite each other, and the last one wins.
                            val id = androidx.compose.ui.layout.a_2.a(layoutState) ?: run {
                                layoutState.k()
                                null
                            }
                            val key = id?.toString() ?: "null"
                            placements[key] = placement
                        }
                    }
                }
                val count = measurables.size
                for (i in 0 until count) {
                    val placeable = measurables[i] as e2.t0_2
                    val id = androidx.compose.ui.layout.a_2.a(placeable) ?: run {
                        placeable.k()
                        null
                    }
                    val key = id?.toString() ?: "null"
                    val placement = placements[key] as o3.k_2?
                    if (placement != null) {
                        // Measurables with no entry in measurer.b, or whose placement is GONE, are
                        // skipped.
                        val nodePlaceable = measurer.b[placeable] as e2.k1_2?
                        if (nodePlaceable != null && placement.o != View.GONE) {
                            // When every value from f through n is NaN, a plain position placement
                            // is used. If any value is set, the child goes through scope.l with k
                            // (or 0 when k is NaN) and the block from n_2.
                            if (placement.f.isNaN() &&
                                placement.g.isNaN() &&
                                placement.h.isNaN() &&
                                placement.i.isNaN() &&
                                placement.j.isNaN() &&
                                placement.k.isNaN() &&
                                placement.l.isNaN() &&
                                placement.m.isNaN() &&
                                placement.n.isNaN()
                            ) {
                                // x in the high bits, y in the low bits
                                e2.j1_2.g(
                                    scope,
                                    nodePlaceable,
                                    (placement.c.toLong() and 0xffffffffL) or (placement.b.toLong() shl 32)
                                )
                            } else {
                                val blockOffset = androidx.fragment.app.n_2(placement, 12)
                                scope.l(
                                    nodePlaceable,
                                    placement.b,
                                    placement.c,
                                    if (placement.k.isNaN()) 0f else placement.k,
                                    blockOffset
                                )
                            }
                        }
                    }
                }
                return Unit
            }
            1 -> {
                // Branch 1: when granted is true and a session exists, the callback receives
                // af.c_2 built from the manager and session. Otherwise E().a() runs,
                // secondCapture's a becomes DIRECT_INTENT, and the callback receives af.b_2 for
                // the captured Uri.
                val granted = o as Boolean
                val callback = firstCapture as (Any?) -> Any?
                bf.c_2.b
                val session = com.facebook.imagepipeline.nativecode.b_2.E().f
                if (granted && session != null) {
                    val manager = com.facebook.imagepipeline.nativecode.b_2.E()
                    callback.invoke(af.c_2(manager, session))
                } else {
                    com.facebook.imagepipeline.nativecode.b_2.E().a()
                    (secondCapture as bf.c_2).a = ye.a_2.DIRECT_INTENT
                    val uri = thirdCapture as Uri
                    callback.invoke(af.b_2(uri))
                }
                return Unit
            }
            2 -> {
                // Branch 2 draws the captured view onto the draw scope's canvas. It does so only
                // when the holder's view is not GONE and the layout node's m is an
                // AndroidComposeView.
                val drawScope = o as q1.d_2
                val holder: h3.j_2 = firstCapture as h3.t_2
                val layoutNode = secondCapture as g2.j0_2
                val view: View = thirdCapture as h3.t_2
                val drawCanvas = drawScope.j0().v()
                if (holder.view.visibility != View.GONE) {
                    // holder.x stays true only around view.draw, and it is reset to false even
                    // when no AndroidComposeView is found.
                    holder.x = true
                    val composeView = layoutNode.m as? AndroidComposeView
                    if (composeView != null) {
                        val canvas = o1.c_2.a(drawCanvas)
                        composeView.`getAndroidViewsHandler$ui_release`()
                        view.draw(canvas)
                    }
                    holder.x = false
                }
                return Unit
            }
            3 -> {
                val node = o as g2.h2_2
                val target = node as k1.e_2
                val action: g2.g2_2
                // Branch 3 stops the traversal at a node that is in the drag-and-drop manager's b
                // set and also passes ci.a_2.o, storing that node in the captured ref. Every other
                // node lets the traversal continue.
                if ((g2.g_2.v(secondCapture as k1.e_2).dragAndDropManager as k1.a_2).b.contains(target)
                    && ci.a_2.o(target, com.bumptech.glide.c_2.A(thirdCapture as gz.g_2))
                ) {
                    (firstCapture as Ref.ObjectRef<Any?>).element = node
                    action = g2.g2_2.CancelTraversal
                } else {
                    action = g2.g2_2.ContinueTraversal
                }
                return action
            }
            4 -> {
                val node = o as m1.t_2
                var found = false
                // The starting node itself returns false and reaching the root's c throws. Any
                // other node returns the captured predicate's answer.
                if (node != firstCapture as m1.t_2) {
                    if (node == (secondCapture as m1.j_2).c) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    found = (thirdCapture as (Any?) -> Any?).invoke(node) as Boolean
                }
                return found
            }
            5 -> {
                val value = o as me0.e_2
                val ref = firstCapture as Ref.ObjectRef<Any?>
                val target = secondCapture as re0.d_2
                val previous = thirdCapture as me0.e_2
                // Branch 5 stores LambdaGroup(10, target, previous) in the ref before handing the
                // value's set to target.b.
                ref.element = LambdaGroup(10, target, previous)
                target.b(value.a as Set<*>)
                return Unit
            }
            6 -> {
                val state = o as r.d0_2
                val enter = secondCapture as r.p0_2
                val exit = thirdCapture as r.q0_2
                var origin: o1.o0_2? = null
                // Only ordinal 1 takes the captured origin. Ordinals 0 and 2 read enter.a and
                // exit.a but leave origin null, so the result wraps o1.o0_2.b, and other ordinals
                // throw.
                when (state.ordinal) {
                    0 -> {
                        enter.a
                        exit.a
                    }
                    1 -> origin = firstCapture as o1.o0_2
                    2 -> {
                        exit.a
                        enter.a
                    }
                    else -> throw of0.o_2(0)
                }
                val packed = origin?.a ?: o1.o0_2.b
                return o1.o0_2(packed)
            }
            7 -> {
                val item = o as yf.a_2
                val owner = firstCapture as sf.e_2
                val first = secondCapture as (Any?) -> Any?
                val second = thirdCapture as (Any?) -> Any?
                sf.e_2.h
                yi0.s0_2.a
                // The two captured functions reach sf.d_2 in swapped order, with the third capture
                // before the second.
                yi0.f0_2.u(owner, dj0.p_2.a, sf.d_2(owner, item, second, first, null), 2)
                return Unit
            }
            8 -> {
                val response = o as ud.c_2
                val handler = firstCapture as td.d_2
                val request = secondCapture as hd.b_2
                // Branch 8 calls ib.f_2.W with the handler and request before handing the response
                // to handler.e.
                ib.f_2.W(handler, request)
                handler.e(request, response, thirdCapture as we.b_2)
                return Unit
            }
            else -> {
                // Every kind other than 0 through 8 lands here. The entry is added to the list
                // before aj.f_2 receives it together with the navigator.
                val effectScope = o as m0_2
                val list = firstCapture as SnapshotStateList<Any?>
                val entry = secondCapture as u7.m_2
                list.add(entry)
                val navigator = thirdCapture as v7.p_2
                return aj.f_2(navigator, 1, entry, list)
            }
        }
    }
}
