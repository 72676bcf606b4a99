/*
 * Lays out one row of cell data inside a row scope and picks one of two shapes from the item's
 * type. An item that is a GhostStyleFactory gets only the data cell, at full width. Any other item
 * splits the row, giving 0.7 of its weight to the data cell and 0.3 to an action cell. The action
 * cell is right-aligned and padded at its start by a theme-derived amount.
 */
package app.feature.storedetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.button2.ButtonStyle
import app.ui.theme.ThemeLocals
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import ui.skin.GhostStyleFactory

class CellDataRowContent(
    val item: ColorState,
    val image: Image,
    val title: Label,
    val subtitle: Label,
    val colors: TextStyle,
    val alignment: e2.l_2,
    val badge: Label,
    val actions: ButtonStyle
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            // The composer is asked whether the row scope changed only when the caller left these
            // bits unset; it records 4 if changed and 2 if not.
            dirty = dirty or if (composer.changed(rowScope)) 4 else 2
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // Each branch opens its own keyed replace group. The else branch nests a second group
            // around the action and closes it before its outer group.
            if (item is GhostStyleFactory) {
                composer.startReplaceGroup(-1102532472)
                val modifier = Modifier.fillMaxWidth(1f)
                CellDataRow(item, image, title, subtitle, colors, modifier, alignment, composer, 196608)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(181582782)
                val modifier = with(rowScope) { Modifier.weight(0.7f) }
                CellDataRow(item, image, title, subtitle, colors, modifier, alignment, composer, 0)
                item.sizes
                composer.startReplaceGroup(-1569372762)
                // The start padding comes from a call on theme tokens.
                // wrapContentWidth(Alignment.End) pushes the action to the right edge of its 0.3
                // share of the row.
                val actionModifier = with(rowScope) {
                    Modifier
                        .padding(
                            start = com.appsflyer.internal.e_2.a(
                                composer.consume(ThemeLocals.LocalThemeTokens),
                                composer,
                                false
                            )
                        )
                        .wrapContentWidth(Alignment.End)
                        .weight(0.3f)
                }
                CellDataAction(item, badge, actionModifier, actions, composer, 0)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
        } else {
            // When shouldExecute declines, the previous output is kept by skipping to the group
            // end.
            composer.skipToGroupEnd()
        }
    }
}
