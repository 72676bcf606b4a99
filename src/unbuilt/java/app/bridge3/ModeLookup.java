/*
 * Builds a table from CheckoutUseCaseFactory ordinals to switch case numbers 1, 2 and 3, sized to
 * the count that values() returns.
 */
package app.bridge3;

public abstract class ModeLookup {
    public static final int[] $SwitchMap$bridge$CheckoutUseCaseFactory;

    static {
        int[] is = new int[CheckoutUseCaseFactory.values().length];
        // If reading the field throws NoSuchFieldError, that slot stays 0 (no case matches) and
        // class loading does not fail; any slots past index 2 also stay 0.
        try {
            PayloadSerializer companion = CheckoutUseCaseFactory.Companion;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadSerializer companion = CheckoutUseCaseFactory.Companion;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadSerializer companion = CheckoutUseCaseFactory.Companion;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$bridge$CheckoutUseCaseFactory = is;
    }
}
