/*
 * Stores the arguments of one of two composable calls so the call can be replayed later when
 * invoked with a Composer and an int. The first constructor sets kind 0, which replays
 * CardComponents.CardWithImage. The second sets kind 1, which replays ThemeSettings.OfferBanner.
 * The Object fields are shared by both kinds and hold different types in each, so every cast in
 * invoke is valid only for the constructor that set kind.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.offer.details.CellOfferDetailsState;
import app.ui.theme2.ThemeSettings;

import com.valvotra.thesign.resources.Image;

import androidx.compose.ui.Modifier;

import banner.BannerOffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BannerLambda implements Function2 {
    public final /* synthetic */ int kind;
    /**
     * Holds the ColorTokens in kind 0 and the BannerOffer in kind 1.
     */
    public final /* synthetic */ Object $axisColor;
    public final /* synthetic */ Object $interactionSource;
    public final /* synthetic */ Modifier $modifier;
    /**
     * Holds the Image.ResourceImage in kind 0 and the Function2 in kind 1.
     */
    public final /* synthetic */ Object $classLoader;
    public final /* synthetic */ Object $trackColor;
    public final /* synthetic */ Object $contentDescription;
    public final /* synthetic */ Function0 $onCardClick;
    /**
     * Holds the caller's changed-flag bits. invoke ORs in bit 0 before passing them through
     * updateChangedFlags.
     */
    public final /* synthetic */ int $tintColor;
    /**
     * Passed through unchanged as the last argument of both replayed calls.
     */
    public final /* synthetic */ int $element;

    /**
     * Kind 0 stores each argument in a slot that invoke reads back in CardWithImage's parameter
     * order.
     */
    public BannerLambda(
            ColorTokens colorTokens,
            String str,
            Modifier modifier,
            Image.ResourceImage resourceImage,
            String str2,
            String str3,
            Function0 function0,
            int i,
            int i2) {
        this.kind = 0;
        this.$axisColor = colorTokens;
        this.$interactionSource = str;
        this.$modifier = modifier;
        this.$classLoader = resourceImage;
        this.$trackColor = str2;
        this.$contentDescription = str3;
        this.$onCardClick = function0;
        this.$tintColor = i;
        this.$element = i2;
    }

    /**
     * Kind 1 uses a different slot order: the two Function1 callbacks go to $trackColor and
     * $contentDescription and the Function2 to $classLoader, which matches the casts in the
     * default branch.
     */
    public BannerLambda(
            BannerOffer bannerOffer,
            CellOfferDetailsState cellOfferDetailsState,
            Function1 function1,
            Function1 function12,
            Modifier modifier,
            Function0 function0,
            Function2 function2,
            int i,
            int i2) {
        this.kind = 1;
        this.$axisColor = bannerOffer;
        this.$interactionSource = cellOfferDetailsState;
        this.$trackColor = function1;
        this.$contentDescription = function12;
        this.$modifier = modifier;
        this.$onCardClick = function0;
        this.$classLoader = function2;
        this.$tintColor = i;
        this.$element = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 is forced on, so stored flags of 6 reach updateChangedFlags as 7, and the
                // result becomes the replayed call's changed argument.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$tintColor | 1);
                String str = (String) this.$contentDescription;
                CardComponents.CardWithImage(
                        (ColorTokens) this.$axisColor,
                        (String) this.$interactionSource,
                        this.$modifier,
                        (Image.ResourceImage) this.$classLoader,
                        (String) this.$trackColor,
                        str,
                        this.$onCardClick,
                        composer,
                        updatedChanged,
                        this.$element);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 replays OfferBanner; of the two constructors, only the second
            // sets such a kind.
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.$tintColor | 1);
                ThemeSettings.OfferBanner(
                        (BannerOffer) this.$axisColor,
                        (CellOfferDetailsState) this.$interactionSource,
                        (Function1) this.$trackColor,
                        (Function1) this.$contentDescription,
                        this.$modifier,
                        this.$onCardClick,
                        (Function2) this.$classLoader,
                        composer2,
                        updatedChanged2,
                        this.$element);
                return Unit.INSTANCE;
            }
        }
    }
}
