package app.resources2;

/**
 * Supplies the primary and secondary animation themes (AnimationTheme).
 */
public interface ThemeProvider {
   AnimationTheme getPrimaryTheme();

   AnimationTheme getSecondaryTheme();
}
