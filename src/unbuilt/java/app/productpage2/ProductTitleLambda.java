/*
 * Two-argument callback that replays ProductDetailsKt.priceAndCurrencySection with a stored
 * currency, adopted currency, enabled flag and selection callback. It stores a variant, but both
 * branches make the same call with the same arguments. The first argument must be the Composer,
 * and the second must be an Integer.
 */
package app.productpage2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import currency.Currency2;

import app.progress.AdoptedCurrency;

public final class ProductTitleLambda implements Function2 {
    public final Currency2 currency;
    public final AdoptedCurrency adoptedCurrency;
    public final boolean isEnabled;
    public final Function1 onSelect;
    public final int changedFlags;
    public final int variant;

    public ProductTitleLambda(Currency2 currency2, AdoptedCurrency adoptedCurrency, boolean z, Function1 function1, int i, int i2) {
        // i2 is the variant, and i is the caller's flag word, kept as changedFlags.
        this.variant = i2;
        this.currency = currency2;
        this.adoptedCurrency = adoptedCurrency;
        this.isEnabled = z;
        this.onSelect = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Branch 0 and the default are identical, so the result does not depend on variant.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Currency2 currency2 = this.currency;
                AdoptedCurrency adoptedCurrency = this.adoptedCurrency;
                boolean z = this.isEnabled;
                Function1 function1 = this.onSelect;
                // Bit 0 is forced on before c0_2.F. Example: stored 4 becomes 5, and the stored
                // field itself is left unchanged for later calls.
                int updateChangedFlags = c0_2.F(this.changedFlags | 1);
                // onSelect is passed through unchanged, so selections in the section go to the
                // original caller's callback.
                ProductDetailsKt.priceAndCurrencySection(currency2, adoptedCurrency, z, function1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Currency2 currency22 = this.currency;
                AdoptedCurrency adoptedCurrency2 = this.adoptedCurrency;
                boolean z2 = this.isEnabled;
                Function1 function12 = this.onSelect;
                int updateChangedFlags2 = c0_2.F(this.changedFlags | 1);
                ProductDetailsKt.priceAndCurrencySection(currency22, adoptedCurrency2, z2, function12, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
