package tagging

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags the element with [tag] for UI tests. */
fun Modifier.withTag(tag: String): Modifier = testTag(tag)
