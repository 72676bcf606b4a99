package product.card;

import androidx.compose.runtime.l3_2;

import app.ui.defaults.DefaultValueFactory;

public abstract class ControlsDefaults {
    /**
     * A single shared instance, built once when the class loads.
     */
    public static final l3_2 localDefaults = new l3_2(new DefaultValueFactory(14));
}
