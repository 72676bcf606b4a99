package ui.skin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import f70.ThemeKeys;

import r2.TextStyle;

import app.feature.storedetails.PresenterState;
import app.feature.storedetails.StateFactory;
import app.feature.storedetails.TimedState;

import u.ObjectUtils;

import unnamed.Utils;

import vb0.ColorTokens;

import app.ui.tokens.ThemeTokens;

/**
 * One class stands for three kinds told apart by kindId: 0 filled, 1 outlined, 2 text.
 */
public final class StyleFactory implements StateFactory {
    public static final StyleFactory filledKind;
    public static final StyleFactory outlinedKind;
    public static final StyleFactory textKind;
    public final int kindId;

    public StyleFactory(int i) {
        this.kindId = i;
    }

    static {
        filledKind = new StyleFactory(0);
        outlinedKind = new StyleFactory(1);
        textKind = new StyleFactory(2);
    }

    @Override
    public final TimedState createTimedState(Composer composer) {
        // Only kindId 0 yields SolidStyle; both 1 and 2 fall to the default and build
        // FilledTextStyle.
        switch (this.kindId) {
            case 0:
                {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Each branch opens a group with its own fixed key and closes it with
                    // q(false), so every branch's calls stay in a separate group across
                    // recompositions.
                    composerImpl.X(-1029194806);
                    SolidStyle solidStyle = new SolidStyle(composerImpl);
                    composerImpl.q(false);
                    return solidStyle;
                }
            default:
                {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.X(92583024);
                    FilledTextStyle filledTextStyle = new FilledTextStyle(composerImpl);
                    composerImpl.q(false);
                    return filledTextStyle;
                }
        }
    }

    @Override
    public final PresenterState createPresenter(Composer composer) {
        // As above, kindId 0 gives SolidOutlinedStyle and every other id gives OutlinedTextStyle.
        switch (this.kindId) {
            case 0:
                {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.X(476039542);
                    SolidOutlinedStyle solidOutlinedStyle = new SolidOutlinedStyle(composerImpl);
                    composerImpl.q(false);
                    return solidOutlinedStyle;
                }
            default:
                {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.X(-1224493244);
                    OutlinedTextStyle outlinedTextStyle = new OutlinedTextStyle(composerImpl);
                    composerImpl.q(false);
                    return outlinedTextStyle;
                }
        }
    }

    public final float getSpacing(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(383413899);
        // The result of spacing is ignored; the value returned is always the constant default
        // spacing.
        ObjectUtils.spacing((ThemeTokens) composerImpl.consume(ThemeKeys.localThemeTokens), composerImpl, composerImpl);
        float spacing = ColorTokens.defaultSpacing;
        composerImpl.q(false);
        return spacing;
    }

    public final TextStyle getTextStyle(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-515722434);
        // Reads the body text style from the current theme tokens inside its own group.
        TextStyle textStyle = (TextStyle) Utils.readBodyStyle((ThemeTokens) composerImpl.consume(ThemeKeys.localThemeTokens), composerImpl).textStyle;
        composerImpl.q(false);
        return textStyle;
    }
}
