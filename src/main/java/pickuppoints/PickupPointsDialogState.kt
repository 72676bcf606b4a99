/*
 * Dialog config for one pickup point plus three fixed resource labels.
 */
package pickuppoints

import app.pickup.PickupPointViewEntity
import app.ui.sheet.DialogConfig
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

data class PickupPointsDialogState(
    val pickupPointViewEntity: PickupPointViewEntity,
) : DialogConfig {
    /**
     * Body properties stay out of data-class equality and copy; only the point counts.
     */
    val selectedTitle: Label = Label.fromResource(R.string.pickup_points_screen_selected_title)
    val openedHours: Label = Label.fromResource(R.string.pickup_points_screen_opened_hours)
    val selectThisPoint: Label = Label.fromResource(R.string.pickup_points_screen_select_this_point)
}
