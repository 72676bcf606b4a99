package app.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Marks the element with the tag that UI tests find it by. */
fun Modifier.withTestTag(tag: String): Modifier = testTag(tag)
