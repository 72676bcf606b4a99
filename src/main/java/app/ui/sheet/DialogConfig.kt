/*
 * Supplies dialog settings whose defaults mean no header or footer label, no right icon or badge,
 * enabled, and a close icon read from the composition.
 */
package app.ui.sheet

import androidx.compose.runtime.Composable
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import java.util.UUID
import locals.LocalIconProvider

interface DialogConfig {
    /**
     * Returns a fresh random UUID on every call, so a caller needing a stable id has to keep the
     * first result.
     */
    fun createId(): String = UUID.randomUUID().toString()

    fun getHeaderLabel(): Label? = null

    @Composable
    fun getDefaultIcon(): Image.ResourceImage = LocalIconProvider.current.closeIcon()

    @Composable
    fun getRightIcon(): Image.ResourceImage? = null

    val footerLabel: Label? get() = null

    fun isEnabled(): Boolean = true

    fun getBadgeCount(): Int? = null
}
