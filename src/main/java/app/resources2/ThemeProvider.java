package app.resources2;

/**
 * Supplies the primary and secondary Layout2 themes.
 */
public interface ThemeProvider {
   Layout2 getPrimaryTheme();

   Layout2 getSecondaryTheme();
}
