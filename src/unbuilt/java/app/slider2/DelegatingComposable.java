/*
 * Function2 callback that, when invoked with a Composer, calls one of three composable functions
 * again with the arguments it captured, chosen by kind. The six captured objects are stored
 * untyped and cast back in invoke according to kind. Each constructor must therefore put an object
 * of the matching type in every slot, or invoke fails with a ClassCastException.
 */
package app.slider2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.di.modules.CmsViewModelsProvider;
import promo.CmsCounterComponent;
import app.ui.util.ComposeUtils;
import app.filters2.FiltersScreenKt;

import shape.ShapeHolder;

import filters.FilterSortState;
import filters.FiltersState;

import androidx.compose.ui.Modifier;

import cms.CmsComponentErrorHandler;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.lazy2.Tagged;

import snackbar.SnackbarState;

public final class DelegatingComposable implements Function2 {
    public final int kind;
    public final Object $circle;
    public final Object $div;
    public final boolean $enabled;
    public final Object $navigator;
    public final Object $parent;
    public final Function1 $onCallback;
    public final int $$changed;

    /**
     * General constructor, where kind picks the target: 0 goes to LayoutDirectionState.render and
     * anything other than 0 or 1 goes to FiltersScreenKt.showFiltersScreen. The caller must pass
     * objects that fit that target's casts, for example a Set in $navigator for kind 0.
     */
    public DelegatingComposable(Object $parent, Object $div, boolean enabled, Object $navigator, Function1 $onCallback, Tagged $circle, int $$changed, int i) {
        this.kind = i;
        this.$parent = $parent;
        this.$div = $div;
        this.$enabled = enabled;
        this.$navigator = $navigator;
        this.$onCallback = $onCallback;
        this.$circle = $circle;
        this.$$changed = $$changed;
    }

    /**
     * Fixes kind to 1 for ComposeUtils.CategoryTabsContent, storing the view-model provider in
     * $navigator and the modifier in $div so that invoke's casts for case 1 line up.
     */
    public DelegatingComposable(CmsCounterComponent $parent, CmsViewModelsProvider viewModels, CmsComponentErrorHandler $circle, boolean enabled, Function1 $onCallback, Modifier modifier, int $$changed) {
        this.kind = 1;
        this.$parent = $parent;
        this.$navigator = viewModels;
        this.$circle = $circle;
        this.$enabled = enabled;
        this.$onCallback = $onCallback;
        this.$div = modifier;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $changed = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only null-checked through getClass, so a null throws
        // NullPointerException. Each case instead passes the stored $$changed, with its lowest bit
        // set, through c0_2.F.
        switch ($changed) {
            case 0:
                // Setting the low bit turns a stored 6 into 7; a value that already ends in 1 is
                // unchanged.
                int i = c0_2.F(this.$$changed | 1);
                LayoutDirectionState.render((CityComponentType) this.$parent, (Modifier) this.$div, this.$enabled, (Set) this.$navigator, this.$onCallback, (ShapeHolder) this.$circle, composer, i);
                return Unit.INSTANCE;
            case 1:
                int i2 = c0_2.F(this.$$changed | 1);
                ComposeUtils.CategoryTabsContent((CmsCounterComponent) this.$parent, (CmsViewModelsProvider) this.$navigator, (CmsComponentErrorHandler) this.$circle, this.$enabled, this.$onCallback, (Modifier) this.$div, composer, i2);
                return Unit.INSTANCE;
            default:
                int i3 = c0_2.F(this.$$changed | 1);
                FiltersScreenKt.showFiltersScreen((FiltersState) this.$parent, (SnackbarState) this.$div, this.$enabled, (FilterSortState) this.$navigator, this.$onCallback, (Function0) this.$circle, composer, i3);
                return Unit.INSTANCE;
        }
    }
}
