/*
 * Measures the children against a constraint-solver state, then returns a layout that
 * PlacementBlock places. Each pass turns the incoming constraints into width and height dimensions
 * on refs.f. It then either re-applies the existing references, or tears down and rebuilds the
 * whole widget tree from constraintSets. The rebuild happens when constraintSets.d is set or the
 * children's parent data differs from the recorded list. After either path the helper is solved,
 * and its width and height become the layout size. Reading recomposeTrigger and remeasureTrigger
 * inside the measure block subscribes the pass to those states, so writes to them cause a
 * remeasure.
 */
package app.ui.radio

import androidx.compose.runtime.MutableState
import app.lambdas.t0_2
import app.lambdas.u0_2
import app.lambdas.v0_2
import app.lambdas.w0_2

internal class SelectionEffect(
    val recomposeTrigger: MutableState<Unit>,
    val constraintState: j3.m_2,
    val constraintSets: j3.j_2,
    val remeasureTrigger: MutableState<Unit>,
) : u0_2 {

    override fun w0_2.d(
        measurables: List<t0_2>,
        constraints: Long,
    ): v0_2 {
        // state.b points at this fresh map, which is cleared later in the same pass and then
        // handed to PlacementBlock.
        val trackMeasurables = LinkedHashMap<t0_2, Any>()
        recomposeTrigger.value
        val layoutDirection = layoutDirection
        val state = constraintState
        val helper = state.a
        val refs = state.e
        state.b = trackMeasurables
        // With no children, the size comes straight from two constraint values packed by za.n_2.c,
        // and the solver is never touched.
        val size =
            if (measurables.isEmpty()) {
                za.n_2.c(e3.a_2.j(constraints), e3.a_2.i(constraints))
            } else {
                val widthConstraint =
                    if (e3.a_2.f(constraints)) {
                        o3.f_2.b(e3.a_2.h(constraints))
                    } else {
                        val fixed = o3.f_2(o3.f_2.i)
                        val width = e3.a_2.j(constraints)
                        if (width >= 0) {
                            fixed.a = width
                        }
                        fixed
                    }
                val refsRoot = refs.f
                val layoutDirectionRef = refs.d
                val widgetMap = refs.c
                refsRoot.d0 = widthConstraint

                val refsRoot2 = refs.f
                val heightConstraint =
                    if (e3.a_2.e(constraints)) {
                        o3.f_2.b(e3.a_2.g(constraints))
                    } else {
                        val fixed = o3.f_2(o3.f_2.i)
                        val height = e3.a_2.i(constraints)
                        if (height >= 0) {
                            fixed.a = height
                        }
                        fixed
                    }
                refsRoot2.e0 = heightConstraint

                // Index 0 applies the width dimension to helper and index 1 applies the height
                // dimension, before any child is handled.
                refs.f.d0.a(helper, 0)
                refs.f.e0.a(helper, 1)
                refs.l = constraints
                // refs.b is true for every direction except Rtl.
                refs.b = layoutDirection != e3.m_2.Rtl
                // These three state collections are emptied, so nothing recorded in the previous
                // pass survives into this one.
                state.b.clear()
                state.c.clear()
                state.d.clear()

                val constraintSet = constraintSets
                val selectionHistory = constraintSet.f

                // Rebuild when marked dirty or when any child's parent data changed
                val needsReconstruction =
                    constraintSet.d ||
                        measurables.size != selectionHistory.size ||
                        measurables.indices.any { index ->
                            (measurables[index].k() as? j3.f_2) != selectionHistory[index]
                        }

                // Fast path: the widget tree is kept and only com.bumptech.glide.d_2.p re-applies
                // refs to the current measurables.
                if (!needsReconstruction) {
                    com.bumptech.glide.d_2.p(refs, measurables)
                } else {
                    // Every existing widget gets D() before the map is cleared, and key 0 is then
                    // reseeded with refsRoot so the root is always present.
                    for (key in widgetMap.keys) {
                        widgetMap[key]!!.b().D()
                    }
                    widgetMap.clear()
                    widgetMap[0] = refsRoot

                    layoutDirectionRef.clear()
                    refs.e.clear()
                    refs.h.clear()
                    refs.j = true

                    // constraintSet.f, the list compared against the children's parent data above,
                    // is emptied before constraintSet.c.d runs with a callback built from
                    // measurables, constraintSet and refs.
                    constraintSet.f.clear()
                    constraintSet.c.d(
                        Unit,
                        constraintSet.e,
                        androidx.fragment.app.k_2(measurables, 7, constraintSet, refs),
                    )

                    // Clearing d means a rebuild request raised through d, as SelectionToggle
                    // does, lasts for one measure pass only.
                    constraintSet.d = false
                    com.bumptech.glide.d_2.p(refs, measurables)
                    // helper.r0 is emptied and the root dimensions are re-applied, because the
                    // widget tree is rebuilt from scratch below.
                    helper.r0.clear()
                    refsRoot.d0.a(helper, 0)
                    refsRoot.e0.a(helper, 1)

                    // Each layoutDirectionRef entry with a non-null s() widget is attached to its
                    // reference, found in widgetMap or created by refs.b(key).
                    for (key in layoutDirectionRef.keys) {
                        val widget = layoutDirectionRef[key]!!.s()
                        if (widget != null) {
                            (widgetMap[key] ?: refs.b(key)).a(widget)
                        }
                    }

                    // Same attachment for widgetMap entries whose c() is an o3.g_2, skipping the
                    // root.
                    for (key in widgetMap.keys) {
                        val ref = widgetMap[key]!!
                        if (ref === refsRoot) {
                            continue
                        }
                        if (ref.c() !is o3.g_2) {
                            continue
                        }
                        val widget = (ref.c() as o3.g_2).s()
                        if (widget != null) {
                            (widgetMap[key] ?: refs.b(key)).a(widget)
                        }
                    }

                    // The root takes the helper through a(helper). Every other widget is named
                    // from its key, has U reset, is applied when its c() is a p3.g_2, and is added
                    // to helper with V.
                    for (key in widgetMap.keys) {
                        val ref = widgetMap[key]!!
                        if (ref === refsRoot) {
                            ref.a(helper)
                            continue
                        }
                        val widget = ref.b()
                        widget.i0 = ref.getKey().toString()
                        widget.U = null
                        if (ref.c() is p3.g_2) {
                            ref.apply()
                        }
                        helper.V(widget)
                    }

                    for (key in layoutDirectionRef.keys) {
                        val widget = layoutDirectionRef[key]!!
                        if (widget.s() != null) {
                            // Child keys are read from widgetMap with !!, so every key in m0 must
                            // already be mapped or this throws; apply() runs in both branches.
                            for (childKey in widget.m0) {
                                val childRef = widgetMap[childKey]!!
                                widget.s().V(childRef.b())
                            }
                            widget.apply()
                        } else {
                            widget.apply()
                        }
                    }

                    // Unlike the previous loop, an unknown child key here falls back to the key
                    // itself when it is an o3.h; otherwise a message is printed and the child is
                    // skipped.
                    for (key in widgetMap.keys) {
                        val ref = widgetMap[key]!!
                        if (ref === refsRoot) {
                            continue
                        }
                        if (ref.c() !is o3.g_2) {
                            continue
                        }
                        val widget = ref.c() as o3.g_2
                        val layout = widget.s()
                        if (layout != null) {
                            for (childKey in widget.m0) {
                                val childRef =
                                    (widgetMap
                                        .getOrElse(childKey) {
                                            if (childKey is o3.h) {
                                                childKey
                                            } else {
                                                println("couldn't find reference for $childKey")
                                                null
                                            }
                                        } as? o3.h)
                                if (childRef != null) {
                                    layout.V(childRef.b())
                                }
                            }
                            ref.apply()
                        }
                    }

                    // A final pass applies every reference, root included, and copies each
                    // non-null key's string into its widget's k.
                    for (key in widgetMap.keys) {
                        val ref = widgetMap[key]!!
                        ref.apply()
                        val target = ref.b()
                        if (target != null && key != null) {
                            target.k = key.toString()
                        }
                    }
                }

                // Both paths end here: the helper is sized from the constraints, E0 is set, the
                // solver runs through a0, and helper.r() and helper.l() are packed as the size.
                helper.S(e3.a_2.h(constraints))
                helper.N(e3.a_2.g(constraints))
                helper.s0.r(helper)
                helper.E0 = 257
                k3.c_2.q = helper.c0(512)
                val measureHelper = state.a
                measureHelper.a0(measureHelper.E0, 0, 0, 0, 0, 0, 0)
                za.n_2.c(helper.r(), helper.l())
            }
        remeasureTrigger.value
        // The packed size keeps width in the high 32 bits and height in the low 32 bits, so
        // 0x0000006400000032 unpacks to width 100 and height 50.
        return w0_2.r(
            this,
            (size shr 32).toInt(),
            (size and 0xffffffffL).toInt(),
            PlacementBlock(state, 0, measurables, trackMeasurables),
        )
    }
}
