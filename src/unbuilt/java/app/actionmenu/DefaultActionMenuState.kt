/*
 * Stable default action menu state whose fields all start as null, so callers set only the items,
 * title, description, icons or counter they need; uuid and rightIcon are extras beyond the
 * interface.
 */
package app.actionmenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label

@Stable
data class DefaultActionMenuState(
    override val items: List<ActionMenuItemState>? = null,
    override val title: Label? = null,
    val uuid: String? = null,
    override val description: Label? = null,
    val rightIcon: Image.ResourceImage? = null,
    @get:Composable override val leftIcon: Image.ResourceImage? = null,
    override val counter: Int? = null,
) : ActionMenuState
