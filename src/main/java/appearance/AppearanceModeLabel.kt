package appearance

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.welleto.labelRes
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode

/** The name of an appearance mode, as the appearance settings list shows it. */
@Composable
fun appearanceModeLabel(mode: AppearanceMode): String = stringResource(mode.labelRes())
