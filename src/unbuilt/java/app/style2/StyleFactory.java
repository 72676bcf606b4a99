/*
 * Composable helpers that build a style bundle and a layout holder, each inside its own replace
 * group. createStyles reads one colour, then copies base text styles with it into the builder's
 * first to fifth slots. createLayout wraps the composer in a MediaHolder.
 */
package app.style2;

import androidx.compose.runtime.Composer;

import app.brush.FontWeights;

import app.descriptors.MediaHolder;

import com.appsflyer.internal.e_2;

import androidx.compose.ui.text.TextStyle;

public final class StyleFactory {
    public static final StyleFactory INSTANCE = new StyleFactory();

    /**
     * Builds the styles from base text styles, each copy taking one shared colour.
     */
    public final RequestBuilder createStyles(Composer composer) {
        Composer composerImpl = composer;
        // The fixed key lets the composer match this group across recompositions; endReplaceGroup
        // below must run before the method returns.
        composerImpl.startReplaceGroup(-970722816);
        RequestBuilder requestBuilder = new RequestBuilder(0);
        // The colour is read once and shared by every copy, so all five stored styles carry the
        // same colour.
        long color = e_2.e(composerImpl, composerImpl, composerImpl);
        TextStyle.copy((TextStyle) e_2.l(composerImpl, composerImpl).d, color, 0L, null, 0L, null, 0L, null, null, 16777214);
        // Each slot gets a copy of a different base style, fetched again from e_2.l for each copy.
        requestBuilder.first = TextStyle.copy((TextStyle) e_2.l(composerImpl, composerImpl).e, color, 0L, null, 0L, null, 0L, null, null, 16777214);
        requestBuilder.second = TextStyle.copy((TextStyle) e_2.l(composerImpl, composerImpl).f, color, 0L, null, 0L, null, 0L, null, null, 16777214);
        requestBuilder.third = TextStyle.copy((TextStyle) e_2.l(composerImpl, composerImpl).g, color, 0L, null, 0L, null, 0L, null, null, 16777214);
        TextStyle.copy((TextStyle) e_2.l(composerImpl, composerImpl).f, color, 0L, null, 0L, FontWeights.emphasized, 0L, null, null, 16773118);
        requestBuilder.fourth = TextStyle.copy((TextStyle) e_2.l(composerImpl, composerImpl).i, color, 0L, null, 0L, null, 0L, null, null, 16777214);
        requestBuilder.fifth = TextStyle.copy((TextStyle) e_2.l(composerImpl, composerImpl).j, color, 0L, null, 0L, null, 0L, null, null, 16777214);
        TextStyle.copy((TextStyle) e_2.l(composerImpl, composerImpl).i, color, 0L, null, 0L, FontWeights.emphasized, 0L, null, null, 16773118);
        composerImpl.endReplaceGroup();
        return requestBuilder;
    }

    public final MediaHolder createLayout(Composer composer) {
        Composer composerImpl = composer;
        // A key distinct from the one in createStyles keeps the two groups apart in the
        // composition.
        composerImpl.startReplaceGroup(1941549306);
        MediaHolder mediaHolder = new MediaHolder(composerImpl);
        composerImpl.endReplaceGroup();
        return mediaHolder;
    }
}
