/*
 * Singleton TokenSet that exposes shared shape, typography, style and fallback default objects as
 * static fields. Each field is read from its source class when DesignTokens loads.
 */
package app.ui.tokens2;

import app.text.style.StyleDefaults;
import app.theme8.FallbackDefaults;
import app.ui.shapes.ShapeDefaults;
import app.ui.typography.TypographyDefaults;

public final class DesignTokens implements TokenSet {

    public static final DesignTokens INSTANCE = new DesignTokens();
    public static final ShapeDefaults shapes = ShapeDefaults.DEFAULT;
    public static final TypographyDefaults typography = TypographyDefaults.INSTANCE;
    public static final StyleDefaults motion = StyleDefaults.DEFAULT;
    public static final FallbackDefaults elevation = FallbackDefaults.INSTANCE;
}
