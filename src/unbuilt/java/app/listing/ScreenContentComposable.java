/*
 * Two-argument callback whose kind selects one of two content bodies, each given five captured
 * values plus the composer and an integer flag. Kind 0 draws the product listing screen with its
 * dialog and a snackbar host, reusing callbacks stored in the composer across calls. Any other
 * kind draws the top bar actions. Both bodies call the composer's O with bits from the flag first
 * and, when it returns false, call R and draw nothing.
 */
package app.listing;

import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.k3_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.v_2;

import account.NavigationFinisher;

import app.listing2.ProductListingViewModel;
import app.productlisting.ProductListingScreenState;
import app.pullrefresh.CallableFunction;
import app.screens.ScreenCompanion;
import app.snackbar.ActionButtonHost;
import app.snackbar.SnackbarState;
import app.thesign.compose.BoxSpec;
import app.ui.topbar.TopBarActions;

import com.valvotra.modivoapp.feature.productlisting.common.FiltersScreenArgs;
import com.valvotra.thesign.resources.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class ScreenContentComposable implements Function2 {
    public final int kind;
    /**
     * Untyped so one class can serve both kinds; each branch of invoke casts these five to the
     * types its body expects.
     */
    public final Object argument0;
    public final Object argument1;
    public final Object argument2;
    public final Object argument3;
    public final Object argument4;

    public ScreenContentComposable(Object argument0, Object argument1, Object argument2, Object argument3, Object argument4, int kind) {
        this.kind = kind;
        this.argument0 = argument0;
        this.argument1 = argument1;
        this.argument2 = argument2;
        this.argument3 = argument3;
        this.argument4 = argument4;
    }

    @Override
    public final Object invoke(Object p2, Object p3) {
        // Kind 0 goes to the listing body; every other value goes to the top bar body.
        switch (this.kind) {
            case 0:
                return ScreenContent$lambda$7((ListingScreen) this.argument0, (ProductListingViewModel) this.argument1, (c0.c0_2) this.argument2, (ListingScrollState) this.argument3, (k3_2) this.argument4, (o_2) p2, ((Integer) p3).intValue());
            default:
                return ScreenContent$lambda$8$lambda$6((Image.ResourceImage) this.argument0, (String) this.argument1, (BoxSpec) this.argument2, (Function0) this.argument3, (String) this.argument4, (o_2) p2, ((Integer) p3).intValue());
        }
    }

    public static final Unit ScreenContent$lambda$8$lambda$6(final Image.ResourceImage resourceImage, final String str, final BoxSpec boxSpec, final Function0 function0, final String str2, final o_2 $composer, final int $changed) {
        v_2 composer = (v_2) $composer;
        // The first argument is bit 0 of the flag and the second is true unless the low two bits
        // equal 2; for example flag 2 gives (0, false) and flag 3 gives (1, true).
        if (composer.O($changed & 1, ($changed & 3) != 2)) {
            // All five captured values pass straight through, with a fixed flag of 8.
            TopBarActions.Actions(resourceImage, str, boxSpec, function0, str2, composer, 8);
        } else {
            // Taken when O returns false, in which case the actions are not drawn.
            composer.R();
        }
        return Unit.INSTANCE;
    }

    public static final Unit ScreenContent$lambda$7(final ListingScreen listingScreen, final ProductListingViewModel productListingScreenViewModel, final c0.c0_2 listingState, final ListingScrollState listingScrollState, final k3_2 state, final o_2 $composer, final int $changed) {
        Object companion = ListingScreen.Companion;
        v_2 composer = (v_2) $composer;
        // Same gate as the top bar body: on a false result from O only R runs.
        if (composer.O($changed & 1, ($changed & 3) != 2)) {
            // Read once here for the screen; the snackbar further down reads the state again.
            ProductListingScreenState screenState = (ProductListingScreenState) state.getValue();
            // Reports whether listingScreen changed, which forces the stored finish callback to be
            // rebuilt.
            boolean invalidated1$iv = composer.i(listingScreen);

            Object it2 = composer.L();
            a1_2 empty = n_2.a;
            // A new callback is built only when listingScreen changed or the stored slot still
            // holds the sentinel n_2.a; otherwise the earlier object is reused, so the callback
            // identity stays stable across calls.
            if (invalidated1$iv || it2 == empty) {
                // Receives listingScreen, its class and the method name finish, and is stored
                // through i0 so the next call can fetch it with L.
                NavigationFinisher finisher = new NavigationFinisher(0, listingScreen, ListingScreen.class, "finish",
                        "finish(Lcom/valvotra/modivoapp/android/navigation/NavigationResult;)V", 0, 12);
                composer.i0(finisher);
                it2 = finisher;
            }
            Function0 onFinish = (Function0) it2;

            boolean invalidated2$iv = composer.i(productListingScreenViewModel);
            Object it3 = composer.L();
            // Same reuse rule as above, keyed on the view model instead of the screen.
            if (invalidated2$iv || it3 == empty) {
                CallableFunction callIntent = new CallableFunction(1, productListingScreenViewModel, ProductListingViewModel.class, "call",
                        "call$feature_product_listing_release(Lcom/valvotra/modivoapp/feature/productlisting/productlisting/ProductListingIntent;)V",
                        0, 3);
                composer.i0(callIntent);
                it3 = callIntent;
            }
            KFunction onIntent = (KFunction) it3;

            FiltersScreenArgs filtersScreenArgs = productListingScreenViewModel.filtersScreenArgs;
            // When filtersScreenArgs is null the count passed is 0; otherwise the current
            // derivedValue is unboxed to an int.
            ProductListingComposables.ProductListingScreenWithDialog(listingState, screenState, listingScrollState, filtersScreenArgs != null ? ((Number) filtersScreenArgs.derivedValue.getValue()).intValue() : 0, productListingScreenViewModel.cmsViewModelsProvider, productListingScreenViewModel.resultCollector, onFinish, (Function1) onIntent, composer, 0);
            // Taken from a fresh read of the state, not from screenState.
            SnackbarState snackbar = ((ProductListingScreenState) state.getValue()).snackbar;
            // Checked again for the third stored slot, so the snackbar callback is rebuilt under
            // the same condition as the intent callback.
            invalidated2$iv = composer.i(productListingScreenViewModel);

            Object it4 = composer.L();
            if (invalidated2$iv || it4 == empty) {
                // Kind 0 makes the callback send ProductListingIntentHandler.INSTANCE to the view
                // model's onIntent.
                it4 = new ViewModelActionCallback(productListingScreenViewModel, 0);
                composer.i0(it4);
            }

            // The three nulls and the flags 8 and 28 are passed as fixed values.
            ActionButtonHost.Host(snackbar, (Function0) it4, null, null, null, composer, 8, 28);
        } else {
            composer.R();
        }

        return Unit.INSTANCE;
    }
}
