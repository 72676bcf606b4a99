/*
 * Models a progress indicator built in one of two ways. The composition constructor sets the kind
 * to filled and seeds _progress from a theme dimension chosen by variant. The list constructor
 * takes an IndicatorSpec from the first element and starts _progress at -1. The value field
 * therefore holds either an IndicatorKind or an IndicatorSpec. getKind and the spec-based getters
 * each cast it to the type matching one of the constructors.
 */
package app.ui.progress;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import app.ui.tokens.ThemeTokens;

import indicators.IndicatorSource;

import indicatorspec.IndicatorSpec;

import java.util.List;

import themekeys.ThemeKeys;

public final class IndicatorModel implements IndicatorSource {
    public final int variant;
    public final Object value;
    public float _progress;

    /**
     * Must be called during composition. Variant 1 seeds _progress from getIconSizeLarge and
     * variant 2 from getElevationHigh; any other int, for example 0 or 5, gets getSpaceSmall. Each
     * branch first consumes ThemeKeys.LocalThemeTokens and discards the result.
     */
    public IndicatorModel(Composer composer, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                {
                    value = IndicatorKind.filled;
                    ProvidableCompositionLocal local = ThemeKeys.LocalThemeTokens;
                    composer.consume(local);
                    this._progress = ThemeTokens.currentDimensions(composer).getIconSizeLarge();
                    return;
                }
            case 2:
                {
                    value = IndicatorKind.filled;
                    ProvidableCompositionLocal local = ThemeKeys.LocalThemeTokens;
                    composer.consume(local);
                    this._progress = ThemeTokens.currentDimensions(composer).getElevationHigh();
                    return;
                }
            default:
                {
                    value = IndicatorKind.filled;
                    ProvidableCompositionLocal local = ThemeKeys.LocalThemeTokens;
                    composer.consume(local);
                    this._progress = ThemeTokens.currentDimensions(composer).getSpaceSmall();
                    return;
                }
        }
    }

    /**
     * Sets variant to 3 and _progress to -1.0F, so the first updateProgress call with any other
     * value reports a change. The list must hold at least one element, and the first must be an
     * IndicatorSpec, or get or the cast throws.
     */
    public IndicatorModel(List list) {
        variant = 3;
        _progress = -1.0F;
        value = (IndicatorSpec) list.get(0);
    }

    /**
     * Every branch returns value cast to IndicatorKind, so the variant does not affect the result.
     */
    public IndicatorKind getKind() {
        switch (variant) {
            case 0:
                return (IndicatorKind) value;
            case 1:
                return (IndicatorKind) value;
            default:
                return (IndicatorKind) value;
        }
    }

    // Returns true when the progress is unchanged; otherwise stores it.
    @Override
    public boolean updateProgress(float progress) {
        // Uses float equality, so NaN never matches and is always stored with false. For example,
        // with _progress at 0.5, updateProgress(0.5f) returns true and changes nothing, while
        // updateProgress(0.75f) stores 0.75 and returns false.
        if (this._progress == progress) {
            return true;
        }
        this._progress = progress;
        return false;
    }

    @Override
    public IndicatorSpec getIndicator() {
        return (IndicatorSpec) value;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean hasNoLimit(float progress) {
        // The progress argument is ignored; the answer depends only on the spec's isBounded.
        return !((IndicatorSpec) value).isBounded();
    }

    @Override
    public float getMinimum() {
        // The lower and upper limits come straight from the IndicatorSpec held in value.
        return ((IndicatorSpec) value).getLowerBound();
    }

    @Override
    public float getMaximum() {
        return ((IndicatorSpec) value).getUpperBound();
    }
}
