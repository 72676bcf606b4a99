package app.icons

import androidx.compose.runtime.staticCompositionLocalOf
import com.valvotra.thesign.resources.Image
import pl.jaltavik.eobuwieapp.R

/** The bottom menu's tab icons. */
class AppIcons {
    fun home(): Image.ResourceImage = Image.ResourceImage(R.drawable.ic_menu_home, null)
    fun search(): Image.ResourceImage = Image.ResourceImage(R.drawable.ic_menu_search, null)
    fun favourites(): Image.ResourceImage = Image.ResourceImage(R.drawable.ic_menu_favourites, null)
    fun cart(): Image.ResourceImage = Image.ResourceImage(R.drawable.ic_menu_cart, null)
    fun club(): Image.ResourceImage = Image.ResourceImage(R.drawable.ic_menu_club, null)
    /** The bullet of a bullet point (read by the sponsored-offer sections). */
    val bulletIcon: Image.ResourceImage = Image.ResourceImage(R.drawable.ic_bullet, null)
    /** The top bar's three-dots menu icon (the gold offer's bar reads it). */
    val threeDotsMenu: Image.ResourceImage get() = Image.ResourceImage(R.drawable.ic_three_dots_menu, null)
    /** The mark beside a selected row of a list (the selectable list's cells read it). */
    fun checkmark(): Image.ResourceImage = Image.ResourceImage(R.drawable.ic_checkmark, null)
}

val LocalIcons = staticCompositionLocalOf { AppIcons() }
