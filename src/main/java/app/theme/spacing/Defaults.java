package app.theme.spacing;

/**
 * Shared marker object returned by the spacing and elevation tokens.
 */
public final class Defaults {

    /**
     * Single shared instance; every token class returns this same object from getDefaults.
     */
    public static final Defaults INSTANCE = new Defaults();
}
