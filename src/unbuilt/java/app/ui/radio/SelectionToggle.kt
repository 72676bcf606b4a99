/*
 * Flips trigger and sets actionReference.d, the flag SelectionEffect checks to rebuild a j3.j_2's
 * widgets on the next measure.
 */
package app.ui.radio

import androidx.compose.runtime.MutableState

import kotlin.Unit

internal class SelectionToggle(
    val trigger: MutableState<Boolean>,
    val actionReference: j3.j_2,
) : () -> Unit {

    override fun invoke() {
        trigger.value = !trigger.value
        actionReference.d = true
    }
}
