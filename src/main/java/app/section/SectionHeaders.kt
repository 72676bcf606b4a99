package app.section

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.sections.SectionHeader

/**
 * The index letters in a row; a letter that no entry starts with is shown but takes no tap.
 */
@Composable
fun SectionHeaders(headers: List<SectionHeader>, onClick: (SectionHeader) -> Unit) {
    LazyRow {
        items(headers) { header ->
            TextButton(onClick = { onClick(header) }, enabled = header.hasItems) {
                Text(header.text)
            }
        }
    }
}
