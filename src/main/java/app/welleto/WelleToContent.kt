/*
 * Draws the appearance settings screen as a column: a top bar whose back action calls
 * navigationFinisher, then one radio row for each mode in the state. Which row is selected comes
 * from the state and is not kept here. A tap only reports the mode to the event handler, and the
 * mark moves once a new state selects that mode. labelRes maps each mode to its string, and
 * appearanceModeLabel reuses it.
 */
package app.welleto

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.button.TopBarWithSubtitle
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
import pl.jaltavik.eobuwieapp.R

/**
 * The appearance settings: the title bar with its back action ([navigationFinisher]) and one
 * row per mode, the selected one marked; a tap hands [OnAppearanceModeSelected] to [eventHandler].
 */
@Composable
fun WelleToContent(
    state: WelleToSettingsScreenState,
    eventHandler: (OnAppearanceModeSelected) -> Unit,
    navigationFinisher: () -> Unit
) {
    Column(Modifier.fillMaxSize()) {
        TopBarWithSubtitle(stringResource(R.string.account_appearance_settings_screen_title), navigationFinisher)
        state.appearanceModes.forEach { mode ->
            val selected = mode == state.selectedAppearanceMode
            Row(
                Modifier.fillMaxWidth()
                    .selectable(selected, role = Role.RadioButton) { eventHandler(OnAppearanceModeSelected(mode)) }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onClick is null, so the radio button takes no taps of its own; the row's
                // selectable modifier handles them and gives the whole row the radio button role.
                RadioButton(selected = selected, onClick = null)
                Text(stringResource(mode.labelRes()), Modifier.padding(start = 16.dp))
            }
        }
    }
}

internal fun AppearanceMode.labelRes(): Int = when (this) {
    AppearanceMode.LIGHT -> R.string.common_appearance_mode_light
    AppearanceMode.DARK -> R.string.common_appearance_mode_dark
    AppearanceMode.SYSTEM -> R.string.common_appearance_mode_device
}
