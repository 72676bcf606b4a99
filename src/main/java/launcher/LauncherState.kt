package launcher

/**
 * How far a custom tab launcher has got: built, service warmed up, tab started.
 */
enum class LauncherState {
    PREPARED,
    WARMED_UP,
    LAUNCHED,
}
