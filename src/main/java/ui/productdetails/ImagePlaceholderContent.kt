package ui.productdetails

import androidx.compose.runtime.Composable

/** What an item's image shows when it fails to load: nothing, so the box's own colour stays visible. */
val ImagePlaceholderContent: @Composable () -> Unit = {}
