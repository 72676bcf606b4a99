/*
 * Two-argument callback that re-invokes ProductListingGrid with the nine values captured at
 * construction, supplying the composer it is handed. Only the first argument is used; the second
 * is unboxed as an Integer and otherwise ignored. The captured flags are adjusted before the call,
 * so every re-invocation uses the same inputs.
 */
package app.listing;

import androidx.compose.runtime.o_2;

import app.cms.CmsComponentErrorHandler;
import app.di.modules.CmsViewModelsProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterPanelComposable implements Function2 {
    public final List items;
    public final c0.c0_2 listState;
    public final boolean enabled;
    public final CmsViewModelsProvider sortOptions;
    public final CmsComponentErrorHandler filterContent;
    public final Function1 onFilterChange;
    public final h1.r_2 sheetState;
    public final float density;
    /**
     * Kept unchanged; the bit-1 adjustment is applied on each invoke instead of at construction.
     */
    public final int changedFlags;

    public FilterPanelComposable(List items, c0.c0_2 listState, boolean enabled,
                                        CmsViewModelsProvider sortOptions, CmsComponentErrorHandler filterContent,
                                        Function1 onFilterChange, h1.r_2 sheetState, float density,
                                        int changedFlags) {
        this.items = items;
        this.listState = listState;
        this.enabled = enabled;
        this.sortOptions = sortOptions;
        this.filterContent = filterContent;
        this.onFilterChange = onFilterChange;
        this.sheetState = sheetState;
        this.density = density;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        // The composer must be an o_2, otherwise this cast throws a ClassCastException.
        o_2 c = (o_2) composer;
        ((Integer) unused).intValue();
        // Bit 1 is always set before the value goes through F; for example changedFlags 6 becomes
        // 7 and changedFlags 7 stays 7.
        int flags = androidx.compose.runtime.c0_2.F(changedFlags | 1);
        // Argument order matches the constructor's order, followed by the composer and the
        // adjusted flags.
        ProductListingComposables.ProductListingGrid(items, listState, enabled, sortOptions, filterContent,
                onFilterChange, sheetState, density, c, flags);
        return Unit.INSTANCE;
    }
}
