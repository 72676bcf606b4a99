/*
 * Joins startAnchor's e to endAnchor's c with the scope parent's d and f. It then hands a "spread"
 * j3.k_2 to scope.h.c with the first j3.b_2.j entry.
 */
package app.ui.radio

import kotlin.Unit

internal class SpreadConstraint(
    val startAnchor: j3.c_2,
    val endAnchor: j3.c_2,
    val spreadBias: Float,
) : (j3.b_2) -> Unit {

    override fun invoke(scope: j3.b_2) {
        val startEdge = startAnchor.e
        val endEdge = endAnchor.c
        val parent = scope.c
        j3.b_2.a(scope, startEdge, parent.d, endEdge, parent.f)
        val width = j3.k_2("spread")
        // spreadBias becomes an e3.f_2 stored as the dimension's b, and c is set to null; in
        // SelectionContent it receives the theme's item spacing.
        val minimum = e3.f_2(spreadBias)
        val dimension = width.b
        dimension.b = minimum
        dimension.c = null
        scope.h.c(
            width,
            j3.b_2.j[0]
        )
    }
}
