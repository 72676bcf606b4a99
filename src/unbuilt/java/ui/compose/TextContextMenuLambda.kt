/*
 * Packs three bodies behind one Function2 chosen by kind. Kind 0 forwards the strings in first and
 * second to another composable call. Kind 1 derives TextContextMenuData from the provider in first
 * and passes it on with second. Any other kind returns whether both arguments equal first and
 * second.
 */
package ui.compose

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

class TextContextMenuLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            // The body runs only when the inputs changed or skipping is not allowed.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                n8.a_2.z(first as String, second as String, composer)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // changed() stores the provider in the slot table and reports whether it differs
                // by equals from the one seen last time.
                val providerChanged = composer.changed(first as p0.g_2)
                val dataProvider = first as p0.g_2
                // Remembered per data provider.
                var dataState = composer.rememberedValue()
                // A new provider replaces the old derived state; derivedStateOf rereads data
                // lazily and notifies only when the result changes.
                if (providerChanged || dataState == Composer.Empty) {
                    dataState = derivedStateOf(dataProvider::data)
                    composer.updateRememberedValue(dataState)
                }
                n0.l_2.a(second as l0.g_2, (dataState as State<*>).value as TextContextMenuData, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> p1 == first && p2 == second
    }
}
