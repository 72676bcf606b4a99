/*
 * Links the anchor's e to the scope parent's e through j3.b_2.a. It then hands a j3.k_2 built from
 * "preferWrap" to scope.h.c with the first j3.b_2.j entry.
 */
package app.ui.radio

import kotlin.Unit

internal class PreferWrapConstraint(
    val anchor: j3.c_2,
) : (j3.b_2) -> Unit {

    override fun invoke(scope: j3.b_2) {
        val startEdge = anchor.e
        val parent = scope.c
        val endEdge = parent.e
        j3.b_2.a(scope, startEdge, parent.d, endEdge, parent.f)
        val width = j3.k_2("preferWrap")
        scope.h.c(
            width,
            j3.b_2.j[0]
        )
    }
}
