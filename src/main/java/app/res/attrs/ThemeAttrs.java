package app.res.attrs;

/**
 * Holds one shared table of thirteen integer attribute ids as a public static array.
 */
public abstract class ThemeAttrs {
    public static final int[] themeAttrs = {16843071, 16843072, 2130968745, 2130968746, 2130968747, 2130968749, 2130968750,
            2130968751, 2130968905, 2130968906, 2130968908, 2130968909, 2130968911};
}
