package app.ui.radio;

import androidx.compose.runtime.l3_2;

import factories.StyleFactory;

public abstract class ItemDefaults {
    /**
     * Composition local whose default value comes from StyleFactory of kind 8.
     */
    public static final l3_2 LocalStyle = new l3_2(new StyleFactory(8));
}
