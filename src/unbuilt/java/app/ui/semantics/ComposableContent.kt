/*
 * Composable that passes its modifier and content straight to SegmentedControl.Content and adds
 * nothing itself.
 */
package app.ui.semantics

import androidx.compose.runtime.Composable
import app.net.SegmentedControl

@Composable
fun ComposableContent(modifier: h1.r_2, content: @Composable () -> Unit) {
    SegmentedControl.Content(modifier, content)
}
