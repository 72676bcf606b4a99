/*
 * Two-argument callback that renders one promotion section using a stored promotion entity and
 * click callback. The first argument is taken as the Compose Composer, and the second must be an
 * Integer whose value is discarded. Variant 0 draws PromotionCodeSection, and any other variant
 * draws PromotionLinkSection. Both branches pass the value of c0_2.F(1) as the last argument.
 */
package app.notification;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import promotion.PromotionViewEntity;

public final class NotificationsContentLambda implements Function2 {
    public final PromotionViewEntity promotion;
    public final Function0 callback;
    public final int variant;

    public NotificationsContentLambda(PromotionViewEntity promotionViewEntity, Function0 function0, int i, int i2) {
        // Only i2 is kept, as variant. i plays no part in what invoke does.
        this.variant = i2;
        this.promotion = promotionViewEntity;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // A Composer is required here; any other type throws ClassCastException before
                // anything is drawn.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PromotionViewEntity promotionViewEntity = this.promotion;
                Function0 function0 = this.callback;
                // The stored callback goes to the section unchanged, so whatever the section does
                // with a click calls this callback.
                PromotionComposables.PromotionCodeSection(promotionViewEntity, function0, composer, c0_2.F(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PromotionViewEntity promotionViewEntity2 = this.promotion;
                Function0 function02 = this.callback;
                PromotionComposables.PromotionLinkSection(promotionViewEntity2, function02, composer2, c0_2.F(1));
                return Unit.INSTANCE;
        }
    }
}
