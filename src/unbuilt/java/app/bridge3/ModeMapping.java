/*
 * Table from CheckoutUseCaseFactory ordinals to case numbers 1 to 3, with the same layout as
 * ModeLookup's and built once at class load.
 */
package app.bridge3;

public abstract class ModeMapping {
    public static final int[] $SwitchMap$bridge$CheckoutUseCaseFactory;

    static {
        int[] is = new int[CheckoutUseCaseFactory.values().length];
        // Each slot is written inside its own try, so a NoSuchFieldError skips only that slot and
        // leaves it 0 rather than aborting the whole initializer.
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
