/*
 * Composable restart callback that redraws carousel state, an enabled flag and the promo screen
 * state, either as checkout delivery options or as promo content. It passes the saved changed
 * flags, with the lowest bit set, through c0_2.F and returns Unit.
 */
package cms.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.cms.carousel.CmsCarouselState;
import app.home.promo.PromoScreenState;
import checkout.CheckoutScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import promo.PromoSections;

public final class ToggleLambda implements Function2 {
    public final int switching_field;
    public final CmsCarouselState carouselState;
    public final boolean enabled;
    public final PromoScreenState screenState;
    /**
     * Saved at construction; the Integer passed to invoke is unboxed but ignored, so every redraw
     * uses these flags.
     */
    public final int changed;

    public ToggleLambda(CmsCarouselState cmsCarouselState, boolean enabled, PromoScreenState promoScreenState, int changed, int switchingField) {
        this.switching_field = switchingField;
        this.carouselState = cmsCarouselState;
        this.enabled = enabled;
        this.screenState = promoScreenState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.switching_field;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                int flags0 = c0_2.F(this.changed | 1);
                CheckoutScreens.DeliveryOptions(this.carouselState, this.enabled, this.screenState, composer, flags0);
                return Unit.INSTANCE;
            // Every tag other than 0 shows the promo content.
            default:
                int flags1 = c0_2.F(this.changed | 1);
                PromoSections.showPromoContent(this.carouselState, this.enabled, this.screenState, composer, flags1);
                return Unit.INSTANCE;
        }
    }
}
