/*
 * A Function2 that runs ImageSourceKind.ItemsList again with the arguments captured at
 * construction: list state, items, click handler, icon painter, title and subtitle labels, item
 * count and arrangement. Each call receives the composer as its first argument and passes it
 * through, together with the captured default mask.
 */
package app.ui.list;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;
import androidx.recyclerview.widget.c_2;

import app.filters.ImageSourceKind;

import com.valvotra.thesign.resources.Label;

import h1.r_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import state.FavoriteStateHolder;

public final class ListItemLambda implements Function2 {
    public final c_2 $listState;
    public final Function1 $onItemClick;
    public final r_2 $iconPainter;
    public final int $itemCount;
    public final int $$changed;
    public final int $$default;
    public final FavoriteStateHolder $arrangement;
    public final ArrayList $items;
    public final Label $subtitleLabel;
    public final Label $titleLabel;

    /**
     * The arguments are stored unchanged; their order differs from the field declarations but
     * matches the ItemsList call.
     */
    public ListItemLambda(c_2 listState, ArrayList items, Function1 onItemClick, r_2 iconPainter, Label titleLabel, Label subtitleLabel, int itemCount, FavoriteStateHolder arrangement, int changed, int defaults) {
        this.$listState = listState;
        this.$items = items;
        this.$onItemClick = onItemClick;
        this.$iconPainter = iconPainter;
        this.$titleLabel = titleLabel;
        this.$subtitleLabel = subtitleLabel;
        this.$itemCount = itemCount;
        this.$arrangement = arrangement;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int changedFlags = this.$$changed;
        int updatedFlags;
        o_2 composer = (o_2)object;
        ((Number)object2).intValue();
        // The captured changed flags get their low bit set before c0_2.F, so a captured 6 reaches
        // c0_2.F as 7, while an odd value stays the same.
        ImageSourceKind.ItemsList(this.$listState, this.$items, this.$onItemClick, this.$iconPainter, this.$titleLabel, this.$subtitleLabel, this.$itemCount, this.$arrangement, composer, updatedFlags = c0_2.F(changedFlags | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
