/*
 * Draws a two-button dialog as ordinary composable content: a card centred over whatever lies
 * beneath it, not a separate window.
 */
package app.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvotra.thesign.resources.Label

/**
 * Dialog bodies drawn in place, over the screen below.
 */
object DialogContent {
    /**
     * Title, message, and two buttons: the negative one and the raised one that accepts.
     */
    @Composable
    fun DialogBody(
        title: Label,
        subtitle: String,
        negativeLabel: Label,
        label: Label,
        onNegativeButtonClick: () -> Unit,
        onElevationButtonClick: () -> Unit,
    ) {
        // With fillMaxSize and 24dp padding, the card stays at least 24dp from the screen's edges
        // and sits in the centre.
        Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
            // Tonal and shadow elevation of 6dp each lift the card off the screen below, and the
            // theme's large shape rounds its corners.
            Surface(shape = MaterialTheme.shapes.large, tonalElevation = 6.dp, shadowElevation = 6.dp) {
                Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // The title and both button labels are Labels resolved during composition,
                    // while the message under the title is a plain string.
                    Text(title.resolveComposable(), style = MaterialTheme.typography.titleLarge)
                    Text(subtitle, style = MaterialTheme.typography.bodyMedium)
                    // The buttons are packed at the row's end with 8dp between them, negative
                    // first, so the accepting button sits last, at the end edge.
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
                        OutlinedButton(onClick = onNegativeButtonClick) { Text(negativeLabel.resolveComposable()) }
                        Button(onClick = onElevationButtonClick) { Text(label.resolveComposable()) }
                    }
                }
            }
        }
    }
}
