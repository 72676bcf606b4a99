/*
 * Surface width and height values read from the theme at construction, with the tag choosing the
 * source: tag 1 uses the surface primary value and e_2.g, and every other tag uses the resolved
 * surface variant and ThemeValues.heightFor. Both branches store DefaultsHolder.instance as owner.
 */
package app.theme3;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import com.appsflyer.internal.e_2;

import app.ui.surfaces.SurfaceSpec;
import app.ui.theme.ThemeKeys;
import app.ui.tokens.ThemeTokens;
import app.ui.values.ThemeValues;

public final class SurfaceMetrics implements SurfaceSpec {

	public final DefaultsHolder owner;

	public final long width;
	public final long height;

	public final int kind;

	/**
	 * Must run during composition, since both branches consume ThemeKeys.THEME through the
	 * composer.
	 */
	public SurfaceMetrics(Composer composer, int tag) {
		kind = tag;
		switch (tag) {
			case 1: {
				owner = DefaultsHolder.instance;
				ProvidableCompositionLocal themeKey = ThemeKeys.THEME;
				Composer composerImpl = composer;
				((ThemeTokens) composerImpl.consume(themeKey)).getClass();
				width = ThemeTokens.currentElevations(composer).getSurface().primary(composer);
				height = e_2.g((ThemeTokens) composerImpl.consume(themeKey), composer, composer);
				break;
			}
			default: {
				owner = DefaultsHolder.instance;
				ProvidableCompositionLocal themeKey = ThemeKeys.THEME;
				Composer composerImpl = composer;
				((ThemeTokens) composerImpl.consume(themeKey)).getClass();
				width = ThemeTokens.currentElevations(composer).getSurface().variant().resolve(composer);
				height = ThemeValues.heightFor((ThemeTokens) composerImpl.consume(themeKey), composer, composer);
				break;
			}
		}
	}

	@Override 
	public final DefaultsHolder getDefaults() {
		// Both cases return the same field, so kind has no effect on getDefaults, getWidth or
		// getHeight.
		switch (kind) {
			case 0:
				return owner;
			default:
				return owner;
		}
	}

	@Override 
	public final long getWidth() {
		switch (kind) {
			case 0:
				return width;
			default:
				return width;
		}
	}

	@Override 
	public final long getHeight() {
		switch (kind) {
			case 0:
				return height;
			default:
				return height;
		}
	}
}
