/*
 * Draws a full-width card from one style: a header and a description in the style's text colour,
 * then a text button in its icon colour that calls onPrimaryButtonClick.
 */
package app.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.onboarding.LocalDefaults
import com.valvotra.thesign.resources.Label

/** A card in [style]'s colours: a header, a description under it and one action button. */
@Composable
fun ActionCard(
    style: LocalDefaults,
    headerText: Label,
    descriptionText: Label,
    primaryButton: Label,
    onPrimaryButtonClick: () -> Unit,
) {
    // Modifier order sets the layout: the first 16dp padding is an outer margin left outside the
    // rounded background, and the second is inner padding within it, so moving clip or background
    // changes which area is coloured.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(style.backgroundColor)
            .padding(16.dp),
    ) {
        Text(headerText.resolveComposable(), color = style.textColor, style = MaterialTheme.typography.titleMedium)
        Text(descriptionText.resolveComposable(), color = style.textColor, style = MaterialTheme.typography.bodyMedium)
        TextButton(onClick = onPrimaryButtonClick) {
            // The button label takes iconColor rather than textColor, which sets the action apart
            // from the header and description.
            Text(primaryButton.resolveComposable(), color = style.iconColor)
        }
    }
}
