/*
 * A Function2 that calls MarketLinkMapper.renderTitledComponent again with the captured modifier,
 * title, subtitle and two flags, plus the composer it receives as its first argument. It captures
 * no default mask, so the call ends with the flags value.
 */
package app.ui4;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import app.sdk.util.MarketLinkMapper;
import app.ui.celllist.CellListStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final CellListStyle $modifier;
    public final String $title;
    public final String $subtitle;
    public final boolean $caseSensitive;
    public final boolean $enabled;
    public final int $$changed;

    public ActionLambda(CellListStyle modifier, String title, String subtitle, boolean caseSensitive, boolean enabled, int changed) {
        this.$modifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$caseSensitive = caseSensitive;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int changedFlags = this.$$changed;
        int updatedFlags;
        o_2 composer = (o_2)object;
        ((Number)object2).intValue();
        // The captured changed value is ORed with 1 before c0_2.F, so a captured 0 becomes 1 and 3
        // stays 3.
        MarketLinkMapper.renderTitledComponent(this.$modifier, this.$title, this.$subtitle, this.$caseSensitive, this.$enabled, composer, updatedFlags = c0_2.F(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
