/*
 * Dialog configuration for choosing a city from a list of places, keeping the current choice and a
 * footer title.
 */
package addressform

import app.ui.sheet.DialogConfig
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

class CitySelectionDialogState(
    val selectedCity: String?,
    places: ArrayList<String>
) : DialogConfig {
    val places: List<String> = places

    override val footerLabel: Label
        get() = Label.fromResource(R.string.city_selection_dialog_title)
}
