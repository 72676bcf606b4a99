package app.ui.style

/**
 * Slot ids under which [SplitPaneMeasure] subcomposes the left, right and middle components, so
 * that subcompose keeps the three apart.
 */
enum class SplitPaneComponent {
    LeftComponent,
    RightComponent,
    MiddleComponent,
}
