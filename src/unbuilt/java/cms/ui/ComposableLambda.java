/*
 * Composable restart callback that redraws one of six components from four untyped slots and saved
 * flags. The tag picks a branch, which casts the slots to that component's parameter types. The
 * branch passes c0_2.F of the changed flags with the lowest bit set, plus the defaults mask, and
 * returns Unit. Typed constructors fix the tag and slot order for variants 1, 3 and 5; the general
 * constructor takes any tag.
 */
package cms.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.carousel.ButtonGroup;
import app.cms2.CmsBannerData;
import app.home.promo.PromoViewModel;
import app.offer.banner.BannerSpecialOfferProperties;
import app.reflection.ButtonGroupConfig;
import app.specialoffer.SpecialOfferBanner;
import app.sponsoredlabel.SponsoredLabelSection;
import banners.CloseableHelper;
import app.colorfilter.ColorFilterListKt;
import app.colorfilter.ItemSpacing;
import config2.ConfigDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import labels.LabelPairs;
import app.cms.lists.CarouselListInfo;
import product.card.ProductCardData;
import com.valvotra.thesign.resources.Label;

import java.util.List;

public final class ComposableLambda implements Function2 {
    public final int switching_field;
    /**
     * The meaning of the four slots depends on the tag; the third slot is the modifier in every
     * branch except tag 4, where it is a Label.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Saved flags; the lowest bit is set before each use, so 0 becomes 1 and 6 becomes 7.
     */
    public final int changed;
    public final int defaults;

    /**
     * The caller must place objects that match the casts of the chosen branch, or invoke throws
     * ClassCastException; this is the only way to build tags 0, 2 and 4.
     */
    public ComposableLambda(Object obj, Object obj2, Object obj3, Object obj4, int changed, int defaults, int switchingField) {
        this.switching_field = switchingField;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Always tag 5, which no case label matches, so invoke takes the default branch; the modifier
     * goes into the third slot to line up with that branch's casts.
     */
    public ComposableLambda(h1.r_2 modifier, ConfigDefaults configDefaults, Label label, Function0 function0, int changed, int defaults) {
        this.switching_field = 5;
        this.third = modifier;
        this.first = configDefaults;
        this.second = label;
        this.fourth = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Tag 1 for a button group; the alignment sits in the second slot and the shape in the fourth,
     * matching case 1.
     */
    public ComposableLambda(ButtonGroupConfig buttonGroupConfig, h1.r_2 modifier, h1.e_2 alignment, d1.b_2 shape, int changed, int defaults) {
        this.switching_field = 1;
        this.first = buttonGroupConfig;
        this.third = modifier;
        this.second = alignment;
        this.fourth = shape;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast: the first must be a Composer and the second an Integer whose
        // value is otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.switching_field) {
            // Tag 0 draws a closeable filter item from banner data, view model, modifier and list
            // info.
            case 0: {
                CmsBannerData cmsBannerData = (CmsBannerData) this.first;
                PromoViewModel promoViewModel = (PromoViewModel) this.second;
                h1.r_2 modifier = (h1.r_2) this.third;
                CarouselListInfo listInfo = (CarouselListInfo) this.fourth;
                int flags = c0_2.F(this.changed | 1);
                CloseableHelper.showFilterItem(cmsBannerData, promoViewModel, modifier, listInfo, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                ButtonGroupConfig buttonGroupConfig = (ButtonGroupConfig) this.first;
                h1.r_2 modifier = (h1.r_2) this.third;
                h1.e_2 alignment = (h1.e_2) this.second;
                d1.b_2 shape = (d1.b_2) this.fourth;
                int flags = c0_2.F(this.changed | 1);
                ButtonGroup.showButtonGroup(buttonGroupConfig, modifier, alignment, shape, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                BannerSpecialOfferProperties bannerSpecialOfferProperties = (BannerSpecialOfferProperties) this.first;
                Function0 function0 = (Function0) this.second;
                h1.r_2 modifier = (h1.r_2) this.third;
                Function0 function02 = (Function0) this.fourth;
                int flags = c0_2.F(this.changed | 1);
                SpecialOfferBanner.show(bannerSpecialOfferProperties, function0, modifier, function02, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            // Tag 3 expects an ItemSpacing, a List, a modifier in the third slot and a Function1
            // in the fourth.
            case 3: {
                ItemSpacing itemSpacing = (ItemSpacing) this.first;
                List list = (List) this.second;
                Function1 function1 = (Function1) this.fourth;
                h1.r_2 modifier = (h1.r_2) this.third;
                int flags = c0_2.F(this.changed | 1);
                ColorFilterListKt.ColorFilterItemList(itemSpacing, list, function1, modifier, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                ProductCardData productCardData = (ProductCardData) this.first;
                Label label = (Label) this.second;
                Label label2 = (Label) this.third;
                Label label3 = (Label) this.fourth;
                int flags = c0_2.F(this.changed | 1);
                LabelPairs.showLabelPair(productCardData, label, label2, label3, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            // Tag 5, and any other unmatched value, renders the sponsored label with the modifier
            // passed first.
            default: {
                h1.r_2 modifier = (h1.r_2) this.third;
                ConfigDefaults configDefaults = (ConfigDefaults) this.first;
                Label label = (Label) this.second;
                Function0 function0 = (Function0) this.fourth;
                int flags = c0_2.F(this.changed | 1);
                SponsoredLabelSection.renderSponsoredLabelWithModifier(modifier, configDefaults, label, function0, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always tag 3; the list callback goes to the fourth slot and the modifier to the third, as
     * case 3 reads them.
     */
    public ComposableLambda(ItemSpacing itemSpacing, List list, Function1 function1, h1.r_2 modifier, int changed, int defaults) {
        this.switching_field = 3;
        this.first = itemSpacing;
        this.second = list;
        this.fourth = function1;
        this.third = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
