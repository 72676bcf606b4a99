/*
 * Zero-argument getter that reads a state holder and derives a value from it, chosen by kind. Kind
 * 0 reports whether the screen state has more rows to load; any other kind builds a CarouselSpan
 * from a column count. Every call reads the state's current value, so nothing is cached here.
 */
package app.listing;

import androidx.compose.runtime.k3_2;

import app.carousel.CarouselSpan;
import app.productlisting.ProductListingScreenState;
import app.screens.ScreenCompanion;

import kotlin.jvm.functions.Function0;

public final class StateSelectorFunction implements Function0 {
    public final int kind;
    public final k3_2 source;

    public StateSelectorFunction(k3_2 state, int kind) {
        this.kind = kind;
        this.source = state;
    }

    @Override
    public final Object invoke() {
        int selectedKind = kind;
        k3_2 state = source;
        k3_2 state2 = state;
        // Kind 0 picks the rows flag; any other value picks the span builder, so the holder must
        // contain the type that branch casts to.
        switch (selectedKind) {
            case 0:
                return ScreenContent$lambda$5$lambda$4(state2);
            default:
                return ObserveLayoutChanges$lambda$2(state2);
        }
    }

    public static final CarouselSpan ObserveLayoutChanges$lambda$2(final k3_2 numColumnsState) {
        // The holder's value is unboxed as a Number; for example 3 columns gives CarouselSpan(1,
        // 3).
        return new CarouselSpan(1, ((Number) numColumnsState.getValue()).intValue());
    }

    public static final boolean ScreenContent$lambda$5$lambda$4(final k3_2 hasMoreRowsToLoad$delegate) {
        ScreenCompanion companion = ListingScreen.Companion;
        // The boolean is returned boxed because invoke returns Object.
        return ((ProductListingScreenState) hasMoreRowsToLoad$delegate.getValue()).hasMoreRowsToLoad;
    }
}
