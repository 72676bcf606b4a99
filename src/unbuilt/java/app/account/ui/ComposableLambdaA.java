/*
 * Restart lambda that calls one of seven composables, chosen by kind: a funds option card,
 * checkout summary, selection indicator, delivery method item, two kinds of filter row, or a
 * filter section. The three Object fields resource, painter and onClick hold whatever each
 * constructor received, so their runtime types depend on the kind. invoke casts them back in each
 * branch and passes them on together with enabled and a changed value built from flags. If the
 * kind does not match the stored types, invoke throws ClassCastException.
 */
package app.account.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.k3_2;

import app.search.filter.AggregatedSearchFilterViewEntity;
import app.search.filter.ColorSearchFilterViewEntity;
import app.search.filter.SearchFilterViewEntity;

import app.filters2.FiltersScreenKt;
import app.ui6.AddressSource;
import checkout.ui.CheckoutScreenState;
import com.valvotra.modivoapp.feature.checkout.checkout.CheckoutScreenContents;
import com.valvotra.thesign.resources.Image;
import delivery.DeliveryMethodsScreenKt;
import delivery2.DeliveryMethodViewEntity;
import filtersection.FilterSection;
import filtersection.FilterSectionState;
import h1.r_2;
import layout.StyleValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaA implements Function2 {

    public final int kind;
    public final Object resource;
    public final boolean enabled;
    /**
     * Despite its name, this holds checkout state in kind 1, an event callback in kinds 4 and 5,
     * and a FilterSectionState in the default branch.
     */
    public final Object painter;
    /**
     * Holds a Function1 in every kind except 2, where the StyleValues argument is stored here.
     */
    public final Object onClick;
    public final int flags;


    /**
     * General form: flags comes first and kind second. o goes to resource, o1 to painter and the
     * function to onClick, so o and o1 must fit the casts made for kind i1.
     */
    public ComposableLambdaA(int i, int i1, Object o, Object o1, Function1 function, boolean z) {
        kind = i1;
        resource = o;
        enabled = z;
        painter = o1;
        onClick = function;
        flags = i;
    }

    /**
     * Kind 1 stores the checkout state in painter and the navigate callback in onClick.
     */
    public ComposableLambdaA(LayoutWeightElement resource, CheckoutScreenState state, boolean enabled, Function1 navigate, int flags) {
        kind = 1;
    this.resource = resource;
    this.painter = state;
    this.enabled = enabled;
    this.onClick = navigate;
    this.flags = flags;
    }

    /**
     * The caller chooses the kind here. Branch 4 casts resource to ColorSearchFilterViewEntity and
     * branch 5 casts it to AggregatedSearchFilterViewEntity, while onEvent is stored in painter.
     */
    public ComposableLambdaA(SearchFilterViewEntity resource, boolean enabled, Function1 onClick, Function1 onEvent, int flags, int kind) {
        this.kind = kind;
        this.resource = resource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.painter = onEvent;
        this.flags = flags;
    }

    /**
     * Kind 2 keeps StyleValues in onClick, so in this kind onClick is not a callback.
     */
    public ComposableLambdaA(StyleValues onClick, boolean enabled, k3_2 resource, r_2 painter, int flags) {
        kind = 2;
        this.onClick = onClick;
        this.enabled = enabled;
        this.resource = resource;
        this.painter =painter;
        this.flags = flags;
    }
    /**
     * Kind 0 stores an image resource and a d1.b_2 value in painter.
     */
    public ComposableLambdaA(Function1 onClick, boolean enabled, Image.ResourceImage resource, d1.b_2 painter, int flags) {
        kind = 0;
        this.onClick = onClick;
        this.enabled = enabled;
        this.resource = resource;
        this.painter = painter;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {

        switch (kind) {
            case 0:
                Function1 onClick = (Function1) this.onClick;
                Image.ResourceImage resource = (Image.ResourceImage) this.resource;
                d1.b_2 painter = (d1.b_2) this.painter;

                Composer  composer_ = (Composer) composer;
                ((Integer) changed).intValue();

                // Every branch passes flags with bit 0 set through c0_2.F; for example, flags 8
                // gives 9. The incoming changed Integer is only unboxed.
                int i = c0_2.F(flags | 1);
                FundsCardHolder.fundsOptionCard(onClick, enabled, resource, painter, composer_, i);
            return Unit.INSTANCE;

            case 1:
                LayoutWeightElement resource_ = (LayoutWeightElement) this.resource;
                CheckoutScreenState painter_ = (CheckoutScreenState) this.painter;
                Function1 onClick_ = (Function1) this.onClick;


                Composer composer_1 = (Composer) composer;
                ((Integer) changed).intValue();

                int i1 = c0_2.F(flags | 1);
                CheckoutScreenContents.summaryContent(resource_, painter_, enabled, onClick_, composer_1, i1);
                return Unit.INSTANCE;

            case 2:
                StyleValues onClick_2 = (StyleValues) this.onClick;
                k3_2 resource_2 =(k3_2) this.resource;
                r_2 painter_2 = (r_2) this.painter;

                Composer composer_2 = (Composer) composer;
                ((Integer) changed).intValue();

                int i2 = c0_2.F(flags | 1);
                AddressSource.selectionIndicator(onClick_2, enabled, resource_2, painter_2, composer_2, i2);
                return Unit.INSTANCE;

            case 3:
                DeliveryMethodViewEntity resource_3 = (DeliveryMethodViewEntity) this.resource;
                r_2 painter_3 = (r_2) this.painter;
                Function1 onClick_3 = (Function1) this.onClick;

                Composer composer_3 = (Composer) composer;
                ((Integer) changed).intValue();

                int i3 = c0_2.F(flags | 1);
                DeliveryMethodsScreenKt.showDeliveryMethodItem(resource_3, enabled, painter_3, onClick_3, composer_3, i3);
                return Unit.INSTANCE;

            case 4:
                ColorSearchFilterViewEntity resource_4 = (ColorSearchFilterViewEntity) this.resource;
                Function1 onClick_4 = (Function1) this.onClick;
                Function1 painter_4 = (Function1) this.painter;

                Composer composer_4 = (Composer) composer;
                ((Integer) changed).intValue();

                int i4 = c0_2.F(flags | 1);
                // Kinds 4 and 5 pass onClick and then painter, which matches the onClick, onEvent
                // order of their constructor.
                FiltersScreenKt.showCheckboxFilterItem(resource_4, enabled, onClick_4, painter_4, composer_4, i4);
                return Unit.INSTANCE;

            case 5:
                AggregatedSearchFilterViewEntity resource_5 = (AggregatedSearchFilterViewEntity) this.resource;
                Function1 onClick_5 = (Function1) this.onClick;
                Function1 painter_5 = (Function1) this.painter;

                Composer composer_5 = (Composer) composer;
                ((Integer) changed).intValue();

                int i5 = c0_2.F(flags | 1);
                FiltersScreenKt.showAggregatedFilterItem(resource_5, enabled, onClick_5, painter_5, composer_5, i5);
                return Unit.INSTANCE;

            default:
                // Any kind outside 0 to 5 lands here and needs a FilterSection and a
                // FilterSectionState in the fields.
                FilterSection resource_6 = (FilterSection) this.resource;
                FilterSectionState painter_6 = (FilterSectionState) this.painter;
                Function1 onClick_6 = (Function1) this.onClick;

                Composer composer_6 = (Composer) composer;
                ((Integer) changed).intValue();

                int i6 = c0_2.F(flags | 1);
                FiltersScreenKt.showFilterSection(resource_6, enabled, painter_6, onClick_6, composer_6, i6);
                return Unit.INSTANCE;

        }


    }
}
