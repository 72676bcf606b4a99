package app.productavailability

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag

/**
 * The tag a loading container carries (its test tag), naming which loading it shows.
 */
enum class RootLoadingTag {
    DefaultTag,
}

/**
 * The content with, while [loadingState] is on, a progress indicator laid over it, the overlay
 * framed by [borderStroke]; the overlay takes the touches, so the content under it gets none.
 */
@Composable
fun SpecificLoadingContainer(
    modifier: Modifier,
    loadingState: Boolean,
    tag: RootLoadingTag,
    borderStroke: BorderStroke,
    content: @Composable () -> Unit,
) {
    Box(modifier.testTag(tag.name)) {
        content()
        if (loadingState) {
            Box(
                Modifier.matchParentSize()
                    .pointerInput(Unit) {}
                    .background(MaterialTheme.colorScheme.background.copy(alpha = 0.6f))
                    .border(borderStroke),
                contentAlignment = Alignment.Center,
            ) { CircularProgressIndicator() }
        }
    }
}
