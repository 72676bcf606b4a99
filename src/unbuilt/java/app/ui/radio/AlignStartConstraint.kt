/*
 * Passes the scope parent's c, d and f, plus the anchor's c, to j3.b_2.a in a single call.
 */
package app.ui.radio

import kotlin.Unit

internal class AlignStartConstraint(
    val anchor: j3.c_2,
) : (j3.b_2) -> Unit {

    override fun invoke(scope: j3.b_2) {
        val parent = scope.c
        val leftAnchor = parent.c
        val rightAnchor = anchor.c
        j3.b_2.a(scope, leftAnchor, parent.d, rightAnchor, parent.f)
    }
}
