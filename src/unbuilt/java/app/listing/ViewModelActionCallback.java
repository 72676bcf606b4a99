/*
 * Zero-argument callback that performs one of two fixed actions on a product listing view model,
 * chosen by kind, and returns Unit. Kind 0 sends an intent and any other kind records a
 * performance trace.
 */
package app.listing;

import app.listing2.ListingTraces;
import app.listing2.ProductListingViewModel;
import app.screens.ScreenCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActionCallback implements Function0 {
    public final int kind;
    public final ProductListingViewModel viewModel;

    public ViewModelActionCallback(ProductListingViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the intent; every other value, not just 1, records the trace.
        switch (kind) {
            case 0:
                return ScreenContent$lambda$7$lambda$3(viewModel);
            default:
                return ProductListingNavGraph$lambda$18$lambda$17(viewModel);
        }
    }

    public static final Unit ProductListingNavGraph$lambda$18$lambda$17(final ProductListingViewModel productListingViewModel) {
        // Records the fixed LISTING_TRACE through the view model's performanceService.
        productListingViewModel.performanceService.recordTrace(ListingTraces.LISTING_TRACE);
        return Unit.INSTANCE;
    }

    public static final Unit ScreenContent$lambda$7$lambda$3(final ProductListingViewModel productListingViewModel) {
        ScreenCompanion companion = ListingScreen.Companion;
        // The same singleton intent is sent on every invocation.
        productListingViewModel.onIntent(ProductListingIntentHandler.INSTANCE);
        return Unit.INSTANCE;
    }
}
