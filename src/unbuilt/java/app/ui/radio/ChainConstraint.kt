/*
 * Hands startAnchor's e and endAnchor's c, together with the scope parent's d and f, to j3.b_2.a,
 * and does nothing else.
 */
package app.ui.radio

import kotlin.Unit

internal class ChainConstraint(
    val startAnchor: j3.c_2,
    val endAnchor: j3.c_2,
) : (j3.b_2) -> Unit {

    override fun invoke(scope: j3.b_2) {
        val startEdge = startAnchor.e
        val endEdge = endAnchor.c
        val parent = scope.c
        j3.b_2.a(scope, startEdge, parent.d, endEdge, parent.f)
    }
}
