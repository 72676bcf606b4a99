/*
 * Captures the arguments of one of two composable calls and replays it when invoked with a
 * composer: variant 0 rebuilds a RangeSlider and variant 1 a ProductCard. Both variants share one
 * set of Object fields, each named for the two roles it plays. invoke casts each field back to the
 * type its variant stored.
 */
package app.ui.slider;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import app.charrange.FloatRange;

import app.carousel.ButtonGroup;

import app.ui.productcard.ProductCardType;

import h1.r_2;

import product.ProductInfo;

import pricing.PriceData;

import badge.BadgeWide;
import badge.PromoBadge;

import shape.ShapeHolder;

import scroll.ScrollStateRef;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderStateLambda implements Function2 {
    /**
     * Set only by the constructors, 0 by the range slider one and 1 by the product card one, so
     * the fields and the casts in invoke always match.
     */
    public final int variant;
    public final Object rangeOrProduct;
    public final Function1 callback;
    public final r_2 modifier;
    public final boolean enabled;
    public final Object boundsOrCardType;
    public final Function0 action;
    public final Object actionOrTitle;
    public final Object actionOrSubtitle;
    public final Object colorsOrPrice;
    public final Object sourceOrItems;
    public final Object sourceOrPromoBadge;
    public final Object shapeOrWideBadge;
    public final Object shapeOrList;
    public final Object shapeOrSecondList;
    public final int changed;

    /**
     * Range slider variant: it stores the value, change callback, modifier, enabled flag, bounds,
     * three actions, colors, two sources and three shapes, in that order.
     */
    public SliderStateLambda(FloatRange floatRange, Function1 function1, r_2 modifier, boolean z, FloatRange floatRange2, Function0 function0, Function0 function02, Function0 function03, SliderColors sliderColors, ScrollStateRef scrollStateRef, ScrollStateRef scrollStateRef2, ShapeHolder shapeHolder, ShapeHolder shapeHolder2, ShapeHolder shapeHolder3, int i) {
        this.variant = 0;
        this.rangeOrProduct = floatRange;
        this.callback = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.boundsOrCardType = floatRange2;
        this.action = function0;
        // In this variant actionOrTitle and actionOrSubtitle hold the second and third Function0,
        // which invoke casts back.
        this.actionOrTitle = function02;
        this.actionOrSubtitle = function03;
        this.colorsOrPrice = sliderColors;
        this.sourceOrItems = scrollStateRef;
        this.sourceOrPromoBadge = scrollStateRef2;
        this.shapeOrWideBadge = shapeHolder;
        this.shapeOrList = shapeHolder2;
        this.shapeOrSecondList = shapeHolder3;
        this.changed = i;
    }

    /**
     * Product card variant: the parameters fill the shared fields out of declaration order. The
     * argument order of ProductCard in invoke must therefore match this mapping, not the field
     * list.
     */
    public SliderStateLambda(ProductInfo productInfo, ProductCardType productCardType, String str, String str2, PriceData priceData, ArrayList arrayList, Function0 function0, Function1 function1, r_2 modifier, boolean z, PromoBadge promoBadge, BadgeWide badgeWide, List list, List list2, int i) {
        this.variant = 1;
        this.rangeOrProduct = productInfo;
        this.boundsOrCardType = productCardType;
        this.actionOrTitle = str;
        this.actionOrSubtitle = str2;
        this.colorsOrPrice = priceData;
        // The items list is kept as an ArrayList and cast back to that type in invoke.
        this.sourceOrItems = arrayList;
        this.action = function0;
        this.callback = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.sourceOrPromoBadge = promoBadge;
        this.shapeOrWideBadge = badgeWide;
        this.shapeOrList = list;
        this.shapeOrSecondList = list2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 goes to RangeSlider; any other value is treated as the product card.
        switch (this.variant) {
            case 0:
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of the stored changed flags is forced on before c0_2.F, and the second
                // argument is unboxed and discarded.
                int iF = c0_2.F(this.changed | 1);
                // These casts would throw a ClassCastException on a field holding the other
                // variant's type, which the constructors rule out.
                RangeSliderKt.RangeSlider((FloatRange) this.rangeOrProduct, this.callback, this.modifier, this.enabled, (FloatRange) this.boundsOrCardType, this.action, (Function0) this.actionOrTitle, (Function0) this.actionOrSubtitle, (SliderColors) this.colorsOrPrice, (ScrollStateRef) this.sourceOrItems, (ScrollStateRef) this.sourceOrPromoBadge, (ShapeHolder) this.shapeOrWideBadge, (ShapeHolder) this.shapeOrList, (ShapeHolder) this.shapeOrSecondList, composer, iF);
                return Unit.INSTANCE;
            default:
                o_2 composer2 = (o_2) obj;
                ((Integer) obj2).intValue();
                int iF2 = c0_2.F(this.changed | 1);
                // Arguments follow the product card constructor's parameter order, so the product
                // comes first and the two lists come last.
                ButtonGroup.ProductCard((ProductInfo) this.rangeOrProduct, (ProductCardType) this.boundsOrCardType, (String) this.actionOrTitle, (String) this.actionOrSubtitle, (PriceData) this.colorsOrPrice, (ArrayList) this.sourceOrItems, this.action, this.callback, this.modifier, this.enabled, (PromoBadge) this.sourceOrPromoBadge, (BadgeWide) this.shapeOrWideBadge, (List) this.shapeOrList, (List) this.shapeOrSecondList, composer2, iF2);
                return Unit.INSTANCE;
        }
    }
}
