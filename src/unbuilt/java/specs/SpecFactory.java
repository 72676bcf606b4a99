/*
 * Produces theme-dependent appearance objects and layout sizes for three shared presets, FIRST,
 * SECOND and THIRD, with kinds 0, 1 and 2. Each create method branches only on kind 1, so FIRST
 * and THIRD always build the same types while SECOND builds the alternatives. Every method past
 * the constructor opens a Composer replace group, so calls must happen during composition, and
 * each start needs its matching end.
 */
package specs;

import app.fennotec.AppearanceFactory;
import app.fennotec.ExtendedAppearance;
import app.fennotec.FormatAppearance;

import androidx.compose.runtime.Composer;

import locals.ThemeKeys;

import sizes.Sizes;

import app.ui.tokens.ThemeTokens;

import util.ObjectUtils;

public final class SpecFactory implements AppearanceFactory {
    /**
     * Fixed at construction. The presets below are the instances the rest of the code shares.
     */
    public final int kind;
    public static final SpecFactory FIRST = new SpecFactory(0);
    public static final SpecFactory SECOND = new SpecFactory(1);
    public static final SpecFactory THIRD = new SpecFactory(2);

    public SpecFactory(int i) {
        this.kind = i;
    }

    @Override
    public ExtendedAppearance createStyle(Composer composer) {
        switch (this.kind) {
            case 1:
                Composer composerImpl2 = composer;
                // Each branch uses its own group key constant, so the Composer keeps the two
                // branch contents as separate groups.
                composerImpl2.startReplaceGroup(-950958486);
                TintSpec tintSpec = new TintSpec(composerImpl2);
                composerImpl2.endReplaceGroup();
                return tintSpec;
            default:
                Composer composerImpl = composer;
                composerImpl.startReplaceGroup(240083625);
                ScaleSpec scaleSpec = new ScaleSpec(composerImpl);
                composerImpl.endReplaceGroup();
                return scaleSpec;
        }
    }

    /**
     * Returns the padding value from the current spacing tokens. getPaddingStart computes the same
     * value.
     */
    public float getSpacing(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1033932721);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.LOCAL_TOKENS)).getClass();
        float spacing = ThemeTokens.currentSpacing(composerImpl).padding().value(composerImpl);
        composerImpl.endReplaceGroup();
        return spacing;
    }

    @Override
    public SizeSpec createColors(Composer composer) {
        Composer composerImpl = composer;
        switch (this.kind) {
            case 1:
                composerImpl.startReplaceGroup(-1825660922);
                SizeSpec sizeSpec2 = new SizeSpec(composerImpl, 0);
                composerImpl.endReplaceGroup();
                return sizeSpec2;
            default:
                composerImpl.startReplaceGroup(-800938412);
                SizeSpec sizeSpec = new SizeSpec(composerImpl, 1);
                composerImpl.endReplaceGroup();
                return sizeSpec;
        }
    }

    @Override
    public FormatAppearance createFormat(Composer composer) {
        // Kind 1 gives FillSpec, using the accent colour. Other kinds give OutlineSpec, using the
        // primary colour plus a delay.
        switch (this.kind) {
            case 1:
                Composer composerImpl2 = composer;
                composerImpl2.startReplaceGroup(616629180);
                FillSpec fillSpec = new FillSpec(composerImpl2);
                composerImpl2.endReplaceGroup();
                return fillSpec;
            default:
                Composer composerImpl = composer;
                composerImpl.startReplaceGroup(1064832023);
                OutlineSpec outlineSpec = new OutlineSpec(composerImpl);
                composerImpl.endReplaceGroup();
                return outlineSpec;
        }
    }

    public float getIconSize(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(785512755);
        // ObjectUtils.applyTokens is called with the tokens and Composer and its result is
        // discarded. The returned size is always the constant Sizes.BASE.
        ObjectUtils.applyTokens((ThemeTokens) composerImpl.consume(ThemeKeys.LOCAL_TOKENS), composerImpl, composerImpl);
        float size = Sizes.BASE;
        composerImpl.endReplaceGroup();
        return size;
    }

    public float getMinWidth(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(777866466);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.LOCAL_TOKENS)).getClass();
        // The minimum width is read from the medium corner radius token.
        float width = ThemeTokens.currentRadius(composerImpl).medium();
        composerImpl.endReplaceGroup();
        return width;
    }

    public float getStrokeWidth(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1689701398);
        // Same steps as getIconSize, so the stroke width also equals Sizes.BASE.
        ObjectUtils.applyTokens((ThemeTokens) composerImpl.consume(ThemeKeys.LOCAL_TOKENS), composerImpl, composerImpl);
        float width = Sizes.BASE;
        composerImpl.endReplaceGroup();
        return width;
    }

    public float getCornerRadius(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-448784706);
        return com.appsflyer.internal.e_2.a((ThemeTokens) composerImpl.consume(ThemeKeys.LOCAL_TOKENS), composerImpl, false);
    }

    public float getPaddingStart(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-312241624);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.LOCAL_TOKENS)).getClass();
        float padding = ThemeTokens.currentSpacing(composerImpl).padding().value(composerImpl);
        composerImpl.endReplaceGroup();
        return padding;
    }
}
