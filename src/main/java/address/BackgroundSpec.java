package address;

/**
 * The background of an app.ui.compose.ThemeSpec; no caller reads a member of it.
 */
public interface BackgroundSpec {
}
