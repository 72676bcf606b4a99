/*
 * Picks which style classes to build from kindId. There are three shared instances, filledKind
 * (0), outlinedKind (1) and textKind (2). Both create methods branch on whether kindId is 0: 0
 * builds the Solid classes, and any other id builds FilledTextStyle or OutlinedTextStyle. Each
 * build sits in its own replace group. getSpacing and getTextStyle read shared values inside their
 * own groups.
 */
package ui.skin;

import androidx.compose.runtime.Composer;

import f70.ThemeKeys;

import androidx.compose.ui.text.TextStyle;

import app.feature.storedetails.PresenterState;
import app.feature.storedetails.StateFactory;
import app.feature.storedetails.TimedState;

import u.ObjectUtils;

import unnamed.Utils;

import vb0.ColorTokens;

import app.ui.tokens.ThemeTokens;

public final class StyleFactory implements StateFactory {
    public static final StyleFactory filledKind;
    public static final StyleFactory outlinedKind;
    public static final StyleFactory textKind;
    /**
     * Only 0 changes behavior; every other value takes the default branches.
     */
    public final int kindId;

    /**
     * Any id can be passed here; an id other than 0 acts like 1 or 2.
     */
    public StyleFactory(int i) {
        this.kindId = i;
    }

    static {
        // outlinedKind and textKind take the same default branches, so they build the same
        // classes.
        filledKind = new StyleFactory(0);
        outlinedKind = new StyleFactory(1);
        textKind = new StyleFactory(2);
    }

    @Override
    public final TimedState createTimedState(Composer composer) {
        switch (this.kindId) {
            case 0:
                {
                    Composer composerImpl = composer;
                    // Each branch uses its own fixed group key, so the composer keeps the Solid
                    // and text groups apart.
                    composerImpl.startReplaceGroup(-1029194806);
                    SolidStyle solidStyle = new SolidStyle(composerImpl);
                    composerImpl.endReplaceGroup();
                    return solidStyle;
                }
            // Handles kindId 1, 2 and any other non-zero id.
            default:
                {
                    Composer composerImpl = composer;
                    composerImpl.startReplaceGroup(92583024);
                    FilledTextStyle filledTextStyle = new FilledTextStyle(composerImpl);
                    composerImpl.endReplaceGroup();
                    return filledTextStyle;
                }
        }
    }

    @Override
    public final PresenterState createPresenter(Composer composer) {
        switch (this.kindId) {
            case 0:
                {
                    Composer composerImpl = composer;
                    // Presenter groups use keys of their own, separate from the timed-state keys.
                    composerImpl.startReplaceGroup(476039542);
                    SolidOutlinedStyle solidOutlinedStyle = new SolidOutlinedStyle(composerImpl);
                    composerImpl.endReplaceGroup();
                    return solidOutlinedStyle;
                }
            default:
                {
                    Composer composerImpl = composer;
                    composerImpl.startReplaceGroup(-1224493244);
                    OutlinedTextStyle outlinedTextStyle = new OutlinedTextStyle(composerImpl);
                    composerImpl.endReplaceGroup();
                    return outlinedTextStyle;
                }
        }
    }

    /**
     * Returns ColorTokens.defaultSpacing. It is read inside the replace group after the spacing
     * helper runs, so start and end stay paired.
     */
    public final float getSpacing(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(383413899);
        ObjectUtils.spacing((ThemeTokens) composerImpl.consume(ThemeKeys.localThemeTokens), composerImpl, composerImpl);
        float spacing = ColorTokens.defaultSpacing;
        composerImpl.endReplaceGroup();
        return spacing;
    }

    public final TextStyle getTextStyle(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-515722434);
        // The body style is read from the theme tokens in the composition and cast to TextStyle.
        TextStyle textStyle = (TextStyle) Utils.readBodyStyle((ThemeTokens) composerImpl.consume(ThemeKeys.localThemeTokens), composerImpl).textStyle;
        composerImpl.endReplaceGroup();
        return textStyle;
    }
}
