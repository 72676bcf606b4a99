package app.session.ui;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Two locals made from identical defaults, each with its own instance. They are created once, when
 * the class loads. Each is compositionLocalOf's local, as activity-compose's dispatcher-owner
 * local; its default yields null.
 */
public abstract class StateDefaults {

    public static final ProvidableCompositionLocal defaultStaticProvider;
    public static final ProvidableCompositionLocal defaultDynamicProvider;

    static {
        defaultStaticProvider = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), () -> null);
        defaultDynamicProvider = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), () -> null);
    }
}
