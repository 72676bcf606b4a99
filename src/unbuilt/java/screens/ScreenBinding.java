/*
 * Builds screen state during composition: it reads the button theme local and the button defaults,
 * then resolves a ScaledStyle through StyleFactories. It exposes the shared Instances.INSTANCE as
 * its state, so it needs an active Composer.
 */
package screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.buttons.ButtonDefaultsKt;
import app.buttons.ButtonDefaultsProvider;
import app.buttontheme.ButtonThemeLocal;
import app.screen.StateProvider;
import app.style.ScaledStyle;
import app.style.StyleFactories;

public final class ScreenBinding implements StateProvider {
    public final Instances instance = Instances.INSTANCE;
    public final ScaledStyle screen;

    public ScreenBinding(Composer composer) {
        StaticProvidableCompositionLocal local = ButtonThemeLocal.localProvider;
        // Consumes the button defaults local; the value itself is not kept.
        ((ButtonDefaultsKt) (ButtonDefaultsProvider) composer.consume(local)).getClass();
        ButtonDefaultsKt.defaults.getClass();
        // The resolved style is cast to ScaledStyle and kept in screen. A value of any other type
        // would make the cast throw and fail construction.
        screen = (ScaledStyle) StyleFactories.instance.resolve(composer, 0);
    }

    @Override
    public final Instances getState() {
        return instance;
    }
}
