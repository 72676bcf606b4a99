package product.card;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ControlsDefaults {
    /**
     * A single shared instance, built once when the class loads. Its default throws: a read with no
     * provider fails.
     */
    public static final StaticProvidableCompositionLocal localDefaults = new StaticProvidableCompositionLocal(() -> {
        throw new IllegalStateException("No active ProductCardCheckout definition found!");
    });
}
