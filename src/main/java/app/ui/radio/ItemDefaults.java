/*
 * Defines a static composition local for SelectionControlStyles whose default value comes from a
 * StyleFactory created with argument 8.
 */
package app.ui.radio;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import factories.StyleFactory;

public abstract class ItemDefaults {
    public static final ProvidableCompositionLocal<SelectionControlStyles> LocalStyle = CompositionLocalKt.staticCompositionLocalOf(new StyleFactory(8));
}
