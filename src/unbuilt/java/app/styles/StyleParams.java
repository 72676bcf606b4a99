/*
 * Primary-variant ItemStyle resolved once at construction from composition locals: background and
 * content colors from the theme, a primary theme spec, three more colors, a primary icon set and a
 * shape, all served by plain getters. Unlike ExtendedStyleParams it opens no replace groups of its
 * own; StyleFactory.create wraps its construction in one. It must be built during composition, and
 * the order of its consume calls should stay fixed.
 */
package app.styles;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import com.appsflyer.internal.e_2;

import app.ui.buttoncolors.DefaultButtonColors;
import app.ui.buttondefaults.ButtonDefaultsImpl;
import app.ui.buttondefaults.ButtonDefaultsProvider;
import p60.ButtonColorsLocal;
import p60.ButtonColorsProvider;
import app.ui.buttontheme.ButtonThemeLocal;
import app.ui.compose.CompositionCache;
import app.ui.compose.ThemeSpec;
import app.ui.icons.IconSet;
import app.ui.iconsets.PrimaryIconSet;
import app.ui.iconspecs.IconSetSpecs;
import app.ui.palette.Palette;
import app.ui.radio.ItemStyle;
import app.ui.shapeimpl.ItemShape;
import app.ui.shapeimpl.ShapeProvider;
import app.ui.shapes.ShapeLocal;
import app.ui.specs.PrimaryThemeSpec;
import app.ui.specs.ThemeSpecProvider;
import app.ui.theme.ThemeKeys;
import app.ui.tokens.ThemeTokens;
import app.ui.values.ThemeValues;

public final class StyleParams implements ItemStyle {

	public final long backgroundColor;
	public final long contentColor;
	public final long borderColor;
	public final long iconColor;
	public final long disabledContentColor;

	public final ItemShape border;
	public final PrimaryIconSet ripple;
	public final DimensProvider defaults = DimensProvider.instance;
	public final PrimaryThemeSpec shape;

	public StyleParams(Composer composer) {
		final ProvidableCompositionLocal compositionKey = ThemeKeys.THEME;
		Composer composerImpl = composer;
		backgroundColor = Palette.backgroundColorFor((ThemeTokens) composerImpl.consume(compositionKey), composer, composer);
		contentColor = ThemeValues.contentColorFor((ThemeTokens) composerImpl.consume(compositionKey), composer, composer);
		// Primary spec comes from the ThemeSpecProvider in CompositionCache.cache, built directly
		// with the outer composer.
		shape = ((ThemeSpecProvider) composerImpl.consume(CompositionCache.cache)).primarySpec(composer);
		((DefaultButtonColors) (ButtonColorsProvider) composerImpl.consume(ButtonColorsLocal.LOCAL)).getClass();
		DefaultButtonColors.factory.create(composer);
		// Stored as iconColor and served by getBorderColor.
		iconColor = e_2.g((ThemeTokens) composerImpl.consume(compositionKey), composer, composer);
		// The theme is read again before each elevation lookup; getClass only forces a null check,
		// throwing NullPointerException when the local holds null.
		ThemeTokens theme = (ThemeTokens) composerImpl.consume(compositionKey);
		theme.getClass();
		// Content primary value from the current elevations; stored as borderColor and served by
		// getDisabledColor.
		borderColor = ThemeTokens.currentElevations(composer).getContent().primary(composer);
		theme = (ThemeTokens) composerImpl.consume(compositionKey);
		theme.getClass();
		// Content secondary value; stored as disabledContentColor and served by getHoverColor.
		disabledContentColor = ThemeTokens.currentElevations(composer).getContent().secondary(composer);
		((ButtonDefaultsImpl) (ButtonDefaultsProvider) composerImpl.consume(ButtonThemeLocal.LOCAL)).getClass();
		ButtonDefaultsImpl.defaults.getClass();
		// The cast throws ClassCastException if the default spec returns any other IconSet type.
		ripple = (PrimaryIconSet) IconSetSpecs.DEFAULT.primary(composer);
		border = ((ShapeProvider) composerImpl.consume(ShapeLocal.LOCAL)).shape(composer);
	}

	@Override 
	public final long getBorderColor() {
		return iconColor;
	}

	@Override 
	public final long getContainerColor() {
		return backgroundColor;
	}

	@Override 
	public final long getContentColor() {
		return contentColor;
	}

	@Override 
	public final long getDisabledColor() {
		return borderColor;
	}

	@Override 
	public final long getHoverColor() {
		return disabledContentColor;
	}

	@Override 
	public final ItemShape getShape() {
		return border;
	}

	@Override 
	public final DimensProvider getTextStyle() {
		// Returns the shared DimensProvider singleton.
		return defaults;
	}

	@Override 
	public final ThemeSpec getTypography() {
		// Returns the PrimaryThemeSpec held in shape.
		return shape;
	}

	@Override 
	public final IconSet getIconSet() {
		return ripple;
	}
}
