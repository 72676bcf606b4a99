/*
 * Composable callback covering four render targets chosen by kind. Kind 0 renders
 * ListingInfoMessage, 1 OfferDetailsTheme.render, 2 ScreenRenderer.render, and any other kind
 * RightComponent. Each constructor fills the shared Object fields in its own layout, and invoke
 * casts them back in the order its target expects. Every branch passes changed | 1 through
 * updateChangedFlags.
 */
package app.listing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.callbacks.ArrangementSpec;
import app.offer.details.CellOfferDetailsState;
import app.ui.BadgeStatusViewEntity;
import app.ui.celllist.CellListStyle;
import app.ui.theme2.OfferDetailsTheme;
import com.valvotra.thesign.resources.Image;
import com.valvotra.thesign.resources.Label;
import items.ItemData;
import rendering.ScreenData;
import rendering.ScreenRenderer;
import shapes.ShapeHolder;
import slots.ContentSlot;
import androidx.compose.ui.Modifier;
import app.ui4.RightComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableImageLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for three Labels, 1 for ItemData, 2 for ScreenData, 3 for
     * ArrangementSpec.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function0 action;
    public final Object fourth;
    public final Object fifth;
    /**
     * Caller's changed flags. A value of 2 is passed on as 3 after the OR with 1.
     */
    public final int changed;

    /**
     * Kind 0: three labels, two callbacks and a Modifier held in fifth.
     */
    public ComposableImageLambda(Label label, Label label2, Label label3, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.kind = 0;
        this.first = label;
        this.second = label2;
        this.third = label3;
        this.action = function0;
        this.fourth = function02;
        this.fifth = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only checked, never used as a value. The Composer is forwarded
        // to the chosen target.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                ProductListingComposables.ListingInfoMessage((Label) this.first, (Label) this.second, (Label) this.third, this.action, (Function0) this.fourth, (Modifier) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                // Kind 1 reads third and fourth as Function1 and fifth as Function2, matching the
                // ItemData constructor.
                OfferDetailsTheme.render((ItemData) this.first, (CellOfferDetailsState) this.second, (Function1) this.third, this.action, (Function1) this.fourth, (Function2) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                // Kind 2 reads fifth first as the Modifier, then second and third as content slots
                // and fourth as the shape holder. This differs from the field order of the other
                // kinds.
                ScreenRenderer.render((ScreenData) this.first, this.action, (Modifier) this.fifth, (ContentSlot) this.second, (ContentSlot) this.third, (ShapeHolder) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // third is passed as a boxed Integer and may be null if the constructor received
                // null.
                RightComponentKt.RightComponent((ArrangementSpec) this.first, (CellListStyle) this.second, (Integer) this.third, (BadgeStatusViewEntity) this.fourth, (Image.ResourceImage) this.fifth, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1: offer item data, its state and four callbacks. action holds the Function0.
     */
    public ComposableImageLambda(ItemData itemData, CellOfferDetailsState cellOfferDetailsState, Function1 function1, Function0 function0, Function1 function12, Function2 function2, int i) {
        this.kind = 1;
        this.first = itemData;
        this.second = cellOfferDetailsState;
        this.third = function1;
        this.action = function0;
        this.fourth = function12;
        this.fifth = function2;
        this.changed = i;
    }

    /**
     * Kind 2 stores the Modifier in fifth and the slots in second and third, which invoke relies
     * on.
     */
    public ComposableImageLambda(ScreenData screenData, Function0 function0, Modifier modifier, ContentSlot contentSlot, ContentSlot contentSlot2, ShapeHolder shapeHolder, int i) {
        this.kind = 2;
        this.first = screenData;
        this.action = function0;
        this.fifth = modifier;
        this.second = contentSlot;
        this.third = contentSlot2;
        this.fourth = shapeHolder;
        this.changed = i;
    }

    /**
     * Kind 3: layout values, an optional Integer, badge state, image resource and one callback.
     */
    public ComposableImageLambda(ArrangementSpec arrangementSpec, CellListStyle cellListStyle, Integer num, BadgeStatusViewEntity badgeStatusViewEntity, Image.ResourceImage resourceImage, Function0 function0, int i) {
        this.kind = 3;
        this.first = arrangementSpec;
        this.second = cellListStyle;
        this.third = num;
        this.fourth = badgeStatusViewEntity;
        this.fifth = resourceImage;
        this.action = function0;
        this.changed = i;
    }
}
