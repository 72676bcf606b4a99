/*
 * Function2 that captures every argument of a ProductCard call and replays that call with the
 * Composer it is given. invoke passes the fields on in order together with the caller's Composer
 * and returns Unit. The Integer argument is ignored.
 */
package product.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import h1.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ControlsComposable implements Function2<Composer, Integer, Unit> {
    public final ControlsConfig $config;
    public final int $changed;
    public final int $defaultFlags;
    public final LabelsConfig $labels;
    public final r_2 $modifier;
    public final Function0<Unit> $onActionFour;
    public final Function0<Unit> $onActionOne;
    public final Function0<Unit> $onActionThree;
    public final Function0<Unit> $onActionTwo;
    public final Function1 $onSelected;
    public final ProductDataState $productData;
    public final ControlsVisibility $visibility;

    /**
     * Arguments are stored as given, and none of them is checked for null.
     */
    public ControlsComposable(ControlsConfig $config, LabelsConfig $labels, ControlsVisibility $visibility, ProductDataState $productData, r_2 $modifier, Function0<Unit> $onActionOne, Function0<Unit> $onActionTwo, Function0<Unit> $onActionThree, Function0<Unit> $onActionFour, Function1 $onSelected, int $changed, int $defaultFlags) {
        this.$config = $config;
        this.$labels = $labels;
        this.$visibility = $visibility;
        this.$productData = $productData;
        this.$modifier = $modifier;
        this.$onActionOne = $onActionOne;
        this.$onActionTwo = $onActionTwo;
        this.$onActionThree = $onActionThree;
        this.$onActionFour = $onActionFour;
        this.$onSelected = $onSelected;
        this.$changed = $changed;
        this.$defaultFlags = $defaultFlags;
    }

    @Override
    public final Unit invoke(Composer $composer, Integer num) {
        // $changed is ORed with 1 before it goes to c0_2.F, so bit 0 is always set in the replayed
        // call whatever the original flags were. $defaultFlags is passed on unchanged.
        ProductCardKt.ProductCard(this.$config, this.$labels, this.$visibility, this.$productData, this.$modifier, this.$onActionOne, this.$onActionTwo, this.$onActionThree, this.$onActionFour, this.$onSelected, $composer, c0_2.F(this.$changed | 1), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
