/*
 * Reads a caption text style and several theme values from one composer in a single constructor
 * pass, then serves them through the ContentSource getters. The surface background value is stored
 * in width and returned by getDuration. The subtle content value is stored in height and returned
 * by getTimeout. All fields are final and set once, so an instance keeps the values read when it
 * was built. Many reads in the constructor discard their results, and only the assigned fields are
 * kept.
 */
package ui.layout2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.appsflyer.internal.e_2;

import androidx.compose.ui.text.TextStyle;

import buttons.ButtonDefaultsKt;
import buttons.ButtonDefaultsProvider;

import app.style.StyleFactories;

import app.style.ThemeValues;

import app.ui.defaults.ButtonThemeLocal;

import app.analytics4.ComposeHelper;

import app.state.ContentSource;

import app.ui.tokens.ThemeTokens;

/**
 * Same pattern as BoxLayoutSpec but with the caption style, and it also keeps a resolved default
 * style as config. It must be built during composition.
 */
public final class ColumnLayoutSpec implements ContentSource {
    public final DefaultSpec spec;
    public final TextStyle layout;
    public final long width;
    public final ThemeValues config;
    public final long height;

    public ColumnLayoutSpec(Composer composer) {
        // Every instance points at the same DefaultSpec.instance, so getSource returns one shared
        // object.
        this.spec = DefaultSpec.instance;
        // captionStyle is cast to TextStyle; a value of another type throws ClassCastException.
        this.layout = (TextStyle) e_2.l(composer, composer).captionStyle;
        Object style = e_2.l(composer, composer).captionStyle;
        ComposeHelper.currentAppTheme(composer).getClass();
        ThemeTokens.currentElevations(composer).getContent().subtle(composer);
        ComposeHelper.currentAppTheme(composer).getClass();
        // width is the surface background value, not a measured size.
        this.width = ThemeTokens.currentElevations(composer).getSurface().background(composer);
        ComposeHelper.currentAppTheme(composer).getClass();
        // height holds the subtle content value, and getTimeout returns it.
        this.height = ThemeTokens.currentElevations(composer).getContent().subtle(composer);
        StaticProvidableCompositionLocal buttonThemeLocal = ButtonThemeLocal.local;
        ((ButtonDefaultsKt) (ButtonDefaultsProvider) composer.consume(buttonThemeLocal)).getClass();
        ButtonDefaultsKt.instance.getClass();
        // config is read from the shared StyleFactories defaults for this composer.
        this.config = StyleFactories.defaults.resolve(composer);
        ComposeHelper.currentAppTheme(composer).getClass();
        ThemeTokens.currentElevations(composer).getContent().subtle(composer);
        e_2.B(composer, composer, composer);
        ComposeHelper.currentAppTheme(composer).getClass();
        ThemeTokens.currentGradients(composer).accent();
        ComposeHelper.currentAppTheme(composer).getClass();
        ThemeTokens.currentElevations(composer).interactive().focused(composer);
        ComposeHelper.currentAppTheme(composer).getClass();
        ThemeTokens.currentElevations(composer).getContent().subtle(composer);
        e_2.B(composer, composer, composer);
        ComposeHelper.currentAppTheme(composer).getClass();
        ThemeTokens.currentGradients(composer).accent();
        ComposeHelper.currentAppTheme(composer).getClass();
        ThemeTokens.currentElevations(composer).interactive().disabled(composer);
    }

    @Override
    public final DefaultSpec getSource() {
        return spec;
    }

    @Override
    public final long getDuration() {
        // Returns the surface background value stored in width at construction.
        return width;
    }

    @Override
    public final long getTimeout() {
        return height;
    }

    @Override
    public final TextStyle getTextStyle() {
        // Returns the caption style captured at construction, the same object on every call.
        return layout;
    }
}
