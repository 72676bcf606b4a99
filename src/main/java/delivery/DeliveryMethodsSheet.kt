package delivery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.ui.text.AppText
import app.ui.theme.LocalThemeTokens
import delivery2.DeliveryMethodViewEntity
import delivery2.DeliveryMethodsScreenState

/**
 * The shipping screen's sheet: one row per delivery method (title, description, price), the chosen
 * one marked; a tap on an available row hands it to [onSelect]. The reasons why methods are
 * unavailable stand below the list. Dismissing the sheet calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeliveryMethodsSheet(
    state: DeliveryMethodsScreenState,
    onSelect: (DeliveryMethodViewEntity) -> Unit,
    onDismiss: () -> Unit,
) {
    val tokens = LocalThemeTokens.current
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            state.deliveryMethods.forEach { method ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(if (method.isAvailable) 1f else 0.4f)
                        .clickable(enabled = method.isAvailable) { onSelect(method) }
                        .padding(horizontal = tokens.spacing.horizontalPadding, vertical = tokens.spacing.rowVertical),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = method.isSelected, onClick = null, enabled = method.isAvailable)
                    Column(Modifier.weight(1f).padding(horizontal = tokens.spacing.small)) {
                        AppText(method.title.resolveComposable(), style = tokens.typography.body.bold)
                        method.description?.let { AppText(it, style = tokens.typography.caption) }
                    }
                    method.price?.let { AppText(it.resolveComposable(), style = tokens.typography.body.regular) }
                }
                HorizontalDivider(color = tokens.colors.divider)
            }
            state.unavailabilityText?.let {
                AppText(
                    it,
                    modifier = Modifier.padding(tokens.spacing.content),
                    color = tokens.colors.content.secondary,
                    style = tokens.typography.caption,
                )
            }
        }
    }
}
