/*
 * Singleton factory that builds three theme objects, each inside its own Compose replace group
 * with a distinct key. Each object's reads during composition therefore get their own slot state.
 * The methods must be called from composition, since they use the composer.
 */
package ui.theme;

import androidx.compose.runtime.Composer;

import app.theme.tokens.TokenSpecs;
import app.ui.factory.ComponentFactoryContract;

import pricing.BorderGroup;
import pricing.ShapeGroup;

public final class ThemeProvider implements ComponentFactoryContract {
    public static final ThemeProvider instance = new ThemeProvider();

    @Override
    public ShapeGroup createShapeGroup(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-629331904);
        // The group must end after construction so the constructor's reads fall inside this group.
        TextStyleFactory factory = new TextStyleFactory(composerImpl, 0);
        composerImpl.endReplaceGroup();
        return factory;
    }

    @Override
    public TokenSpecs createTokenSpecs(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(534839068);
        // TokenSpecs gets 1 as its second argument, while TextStyleFactory gets 0.
        TokenSpecs specs = new TokenSpecs(composerImpl, 1);

        composerImpl.endReplaceGroup();
        return specs;
    }

    @Override
    public BorderGroup createBorderGroup(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-2143621600);
        // The border values are read as the constructor runs, so they reflect the theme at this
        // point in composition.
        DefaultTextStyleValues values = new DefaultTextStyleValues(composerImpl);
        composerImpl.endReplaceGroup();
        return values;
    }
}
