/*
 * Two-argument callback that forwards its placement scope, the captured entries and p2 as a Float
 * to ViewUtils2.selectMeasure, and returns that call's result.
 */
package app.lambdas

import app.input.ViewUtils2
import kotlin.jvm.internal.Lambda

class EntryMapperLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // kind 0 passes true as the flag, and every other kind passes false; for example, kind 1
        // or kind 5 both pass false.
        when (kind) {
            0 -> {
                return ViewUtils2.selectMeasure(
                    p1 as PlacementScope,
                    true,
                    entries,
                    (p2 as Number).toFloat()
                )
            }
            else -> {
                return ViewUtils2.selectMeasure(
                    p1 as PlacementScope,
                    false,
                    entries,
                    (p2 as Number).toFloat()
                )
            }
        }
    }

    val entries: Array<AccountMenuSectionType>
    val kind: Int

    constructor(entries: Array<AccountMenuSectionType>, kind: Int) : super(2) {
        this.kind = kind
        this.entries = entries
    }
}
