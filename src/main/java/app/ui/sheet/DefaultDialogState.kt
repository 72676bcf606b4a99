/*
 * Holds only a title label as a DialogConfig with no header label, right icon or badge count,
 * always enabled, the title reused as the footer label and the interface's default icon.
 */
package app.ui.sheet

import androidx.compose.runtime.Composable
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import hashing.HashCombiner

data class DefaultDialogState(
    @JvmField val title: Label
) : DialogConfig {

    override fun getHeaderLabel(): Label? = null

    override val footerLabel: Label
        get() = title

    @Composable
    override fun getDefaultIcon(): Image.ResourceImage = super.getDefaultIcon()

    @Composable
    override fun getRightIcon(): Image.ResourceImage? = null

    override fun isEnabled(): Boolean = true

    override fun getBadgeCount(): Int? = null

    // Hash of the title together with the constant flag and the five empty optional values.
    override fun hashCode(): Int = HashCombiner.combine(title.hashCode() * 31, 28629151, true)

    /**
     * Prints fixed values for the fields this class does not store, so only the title differs
     * between instances.
     */
    override fun toString(): String =
        "DefaultDialogState(title=" + title +
            ", transitionEnabled=true, uuid=null, description=null, rightIcon=null, leftIcon=null, counter=null)"
}
