/*
 * Holds an index, a content callback and flags, and on each invoke calls one fixed composable with
 * that callback, the composer taken from the first argument, and a value computed from the flags.
 * Indexes 0 to 6 each select their own composable; every other value, negative ones included,
 * falls to CountrySelectScreenKt.TopBar. All branches return Unit.
 */
package app.club.banner;

import address.AddressIdMapper;
import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;
import app.productavailability.ProductAvailabilityNotifyScreenKt;
import app.onboarding.countryselect.CountrySelectScreenKt;
import app.product.availability.ProductInFenteRoScreenKtKt;
import product.sizetable.ProductMeasurementsKtKt;
import app.notification.PromotionComposables;
import productdetails2.DalvoDorScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes one of several composables, picked by index.
public final class ComposableSwitch implements Function2 {
    public final int index;
    /**
     * Passed unchanged to whichever composable the index picks.
     */
    public final Function0 content;
    /**
     * Stored as given; each branch sets its lowest bit before passing it on, so 6 becomes 7 and 7
     * stays 7.
     */
    public final int flags;

    /**
     * Arguments arrive as flags, index, content, which is a different order from the field
     * declarations.
     */
    public ComposableSwitch(int flags, int index, Function0 content) {
        this.index = index;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an o_2, or the cast throws ClassCastException.
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        // The second argument was unboxed above, so it must be a non-null Integer, yet its value
        // plays no part in which branch runs.
        switch (this.index) {
            case 0: {
                int changed = c0_2.F(this.flags | 1);
                ClubBanners.showJoinClubBanner(this.content, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = c0_2.F(this.flags | 1);
                ProductAvailabilityNotifyScreenKt.TopBar(this.content, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = c0_2.F(this.flags | 1);
                AddressIdMapper.Content(this.content, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = c0_2.F(this.flags | 1);
                DalvoDorScreenKt.ProductDetailsTopBar(this.content, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                int changed = c0_2.F(this.flags | 1);
                ProductMeasurementsKtKt.ProductMeasurementsTopBar(this.content, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                int changed = c0_2.F(this.flags | 1);
                ProductInFenteRoScreenKtKt.InfoButton(this.content, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                int changed = c0_2.F(this.flags | 1);
                PromotionComposables.TermsLink(this.content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = c0_2.F(this.flags | 1);
                CountrySelectScreenKt.TopBar(this.content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
