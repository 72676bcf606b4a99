/*
 * Calls N on scope.d and scope.f with the parent's c and e, and w on scope.g with the parent's f,
 * each with zero margins, then applies a bias chosen by rtl.
 */
package app.ui.radio

import j3.p_2

import kotlin.Unit

internal class RtlBiasConstraint(
    val rtl: Boolean,
) : (j3.b_2) -> Unit {

    override fun invoke(scope: j3.b_2) {
        val parent = scope.c
        val start = parent.c
        val end = parent.e
        val margin = 0f
        scope.d.N(start, margin, margin)
        scope.f.N(end, margin, margin)
        val b = scope.b
        app.activity.R(
            "hRtlBias",
            n3.e_2(0.5f)
        )
        scope.g.w(scope.c.f, margin, margin)
        // rtl false picks p_2.c and true picks p_2.b; the choice goes to scope.i.c with the third
        // j3.b_2.j entry.
        val bias = if (!rtl) p_2.c else p_2.b
        scope.i.c(
            bias,
            j3.b_2.j[2]
        )
    }
}
