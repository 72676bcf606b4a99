/*
 * Draws the app's full-screen error from an AppErrorViewEntity and passes a button tap to the
 * caller through onPrimaryClick. The entity's texts are resolved while composing.
 */
package app.apperror

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.apperror.ErrorButtonAction
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.modivoapp.component.apperror.handleInitAction

/**
 * Full-screen error: title, description and, unless the entity's action is NONE, one button with
 * the entity's label. The entity's init action runs once when it is shown.
 */
@Composable
fun AppErrorView(
    viewEntity: AppErrorViewEntity,
    onPrimaryClick: () -> Unit,
) {
    // The effect is keyed on the entity, so the init action runs again only when an unequal entity
    // is passed, not on every recomposition.
    LaunchedEffect(viewEntity) { viewEntity.handleInitAction() }
    // There is 24dp padding on every side and 16dp between children, and the whole group is
    // centred vertically on the screen.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(viewEntity.title.resolveComposable(), style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        Text(viewEntity.description.resolveComposable(), textAlign = TextAlign.Center)
        // The button text is resolved only when the button is drawn. A tap always goes to
        // onPrimaryClick, whatever action type the entity has.
        if (viewEntity.buttonActionType != ErrorButtonAction.NONE) {
            Button(onClick = onPrimaryClick) { Text(viewEntity.buttonText.resolveComposable()) }
        }
    }
}
