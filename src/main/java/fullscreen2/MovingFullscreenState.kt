package fullscreen2

/**
 * Where the moving fullscreen web view stands; MovingFullscreenPayload reports the state names.
 */
enum class MovingFullscreenState {
    Gone,
    PresentingFullscreen,
    ReplacedOverlay,
    ReplacedWebView,
}
