package app.session.ui;

import androidx.compose.runtime.g0_2;

import app.checkout.ui.DependencyProvider;

/**
 * Two providers made from identical DependencyProvider(11) values, each with its own instance.
 * They are created once, when the class loads.
 */
public abstract class StateDefaults {

    public static final g0_2 defaultStaticProvider;
    public static final g0_2 defaultDynamicProvider;

    static {
        DependencyProvider property = new DependencyProvider(11);
        defaultStaticProvider = new g0_2(property);
        DependencyProvider provider = new DependencyProvider(11);
        defaultDynamicProvider = new g0_2(provider);
    }
}
