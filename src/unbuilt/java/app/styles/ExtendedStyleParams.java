/*
 * Resolves an ItemStyle once, at construction, from composition locals: theme colors from
 * ThemeKeys.THEME, a secondary theme spec, a secondary icon set, a shape and a ChipStyle, then
 * serves them through plain getters. It must be built during composition with the composer passed
 * in, because it calls consume and opens and closes replace groups; the order of these calls and
 * their group keys shapes the composer's slot layout, so keep both stable.
 */
package app.styles;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import app.ui.buttoncolors.ButtonColorSet;
import app.ui.buttoncolors.DefaultButtonColors;
import app.ui.buttondefaults.ButtonDefaultsImpl;
import app.ui.buttondefaults.ButtonDefaultsProvider;
import p60.ButtonColorsLocal;
import p60.ButtonColorsProvider;
import app.ui.buttontheme.ButtonThemeLocal;
import app.ui.chiplocals.ChipStyleLocal;
import ui.style.ChipStyle;
import app.ui.chips.ChipStyleProvider;
import app.ui.compose.CompositionCache;
import app.ui.compose.ThemeSpec;
import app.ui.icons.IconSet;
import app.ui.iconsets.SecondaryIconSet;
import app.ui.iconspecs.IconSetSpecs;
import app.ui.palette.Palette;
import app.ui.radio.ItemStyle;
import app.ui.shapeimpl.ItemShape;
import app.ui.shapeimpl.ShapeProvider;
import app.ui.shapes.ShapeLocal;
import app.ui.specs.SecondaryThemeSpec;
import app.ui.specs.ThemeSpecProvider;
import app.ui.theme.ThemeKeys;
import app.ui.tokens.ThemeTokens;
import app.ui.values.ThemeValues;

public final class ExtendedStyleParams implements ItemStyle {

	public final long backgroundColor;
	public final long contentColor;
	public final long borderColor;
	public final long iconColor;
	public final long disabledContentColor;

	public final ItemShape border;
	public final DimensProvider defaults = DimensProvider.instance;
	/**
	 * ChipStyle built with argument 1 inside its own replace group.
	 */
	public final ChipStyle transition;
	public final SecondaryThemeSpec shape;
	/**
	 * Secondary icon set from IconSetSpecs.DEFAULT, served by getIconSet; the cast throws
	 * ClassCastException if another IconSet type comes back.
	 */
	public final SecondaryIconSet ripple;

	public ExtendedStyleParams(Composer composer) {
		final ProvidableCompositionLocal compositionKey = ThemeKeys.THEME;
		Composer composerImpl = composer;
		// Each color step reads the current theme again through consume, then passes it with the
		// composer twice to a color helper.
		backgroundColor = Palette.backgroundColorFor((ThemeTokens) composerImpl.consume(compositionKey), composer, composer);
		contentColor = ThemeValues.contentColorFor((ThemeTokens) composerImpl.consume(compositionKey), composer, composer);
		((ThemeSpecProvider) composerImpl.consume(CompositionCache.cache)).getClass();
		// Each startReplaceGroup key is paired with endReplaceGroup() right after the object is built so the
		// composer's groups stay balanced.
		composerImpl.startReplaceGroup(-1347404833);
		SecondaryThemeSpec spec = new SecondaryThemeSpec(composerImpl);
		composerImpl.endReplaceGroup();
		shape = spec;
		((DefaultButtonColors) (ButtonColorsProvider) composerImpl.consume(ButtonColorsLocal.LOCAL)).getClass();
		DefaultButtonColors.factory.getClass();
		composerImpl.startReplaceGroup(1821787783);
		new ButtonColorSet(composerImpl);
		composerImpl.endReplaceGroup();
		// Three separate mutedColorFor calls with identical arguments; results go to iconColor,
		// borderColor and disabledContentColor, served by getBorderColor, getDisabledColor and
		// getHoverColor respectively.
		iconColor = ThemeValues.mutedColorFor((ThemeTokens) composerImpl.consume(compositionKey), composer, composer);
		borderColor = ThemeValues.mutedColorFor((ThemeTokens) composerImpl.consume(compositionKey), composer, composer);
		disabledContentColor = ThemeValues.mutedColorFor((ThemeTokens) composerImpl.consume(compositionKey), composer, composer);
		((ButtonDefaultsImpl) (ButtonDefaultsProvider) composerImpl.consume(ButtonThemeLocal.LOCAL)).getClass();
		ButtonDefaultsImpl.defaults.getClass();
		ripple = (SecondaryIconSet) IconSetSpecs.DEFAULT.secondary(composer);
		// Shape comes from the ShapeProvider in ShapeLocal and is built with this composer.
		border = ((ShapeProvider) composerImpl.consume(ShapeLocal.LOCAL)).shape(composer);
		((ChipStyleProvider) composerImpl.consume(ChipStyleLocal.LOCAL)).getClass();
		composerImpl.startReplaceGroup(1198447826);
		ChipStyle style = new ChipStyle(composerImpl, 1);
		composerImpl.endReplaceGroup();
		transition = style;
	}

	/**
	 * Returns iconColor, the first muted color, not borderColor.
	 */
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

	/**
	 * Returns the shared DimensProvider singleton rather than a text style object.
	 */
	@Override 
	public final DimensProvider getTextStyle() {
		return defaults;
	}

	@Override 
	public final ThemeSpec getTypography() {
		// Returns the SecondaryThemeSpec stored in shape.
		return shape;
	}

	@Override 
	public final IconSet getIconSet() {
		return ripple;
	}
}
