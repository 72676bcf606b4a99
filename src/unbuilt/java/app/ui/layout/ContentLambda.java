/*
 * A single Function2 class stands in for three different composable calls, selected by variant.
 * Which constructor is used fixes the variant: 0 for a date-picker field, 1 for a button row, 2
 * for the added-to-cart dialog. Each constructor stores its arguments in the generic arg1 to arg7
 * slots. invoke casts them back and forwards them, with the composer, to the matching function. In
 * variants 1 and 2 the slot numbers do not follow argument positions, so constructor and invoke
 * must be changed together.
 */
package app.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.feature.storedetails.ButtonKt;
import app.feature.storedetails.ColorState;
import app.home.carousel.HomeCarouselItem;
import app.lambdas.ButtonVariantProvider;
import app.productpage.ProductPageContentKt;
import app.ui.util.ComposeUtils;

import com.valvotra.thesign.resources.Image;
import com.valvotra.thesign.resources.Label;

import androidx.compose.material3.DatePickerState;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import product.card.ProductDataState;

import shapes.ShapeHolder;

import androidx.compose.ui.text.TextStyle;

public final class ContentLambda implements Function2 {
    /**
     * Flags captured at construction; invoke passes them on with bit 0 set, so a stored 6 becomes
     * 7.
     */
    public final int changed;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    /**
     * Assigned only by the three constructors, to 0, 1 or 2; it decides which call invoke makes.
     */
    public final int variant;

    /**
     * Variant 0 fills all seven slots in parameter order.
     */
    public ContentLambda(MeasureParams arg1, Date arg2, Date arg3, Modifier arg4,
                  DatePickerState arg5, Function0 arg6, Function0 arg7,
                  int changed) {
        this.variant = 0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.changed = changed;
    }

    /**
     * The parameters are in buttonRow's order, so the second label and the text style land in arg5
     * and arg6 ahead of the Modifier in arg4; invoke reads them back in that same order.
     */
    public ContentLambda(ColorState arg1, Image arg2, Label arg3,
                  Label arg5, TextStyle arg6, Modifier arg4,
                  ButtonVariantProvider arg7,
                  int changed) {
        this.variant = 1;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg4 = arg4;
        this.arg7 = arg7;
        this.changed = changed;
    }

    /**
     * The four callbacks arrive as arg6, arg7, arg3, arg4 and are forwarded in that order, after
     * the carousel item.
     */
    public ContentLambda(ProductDataState arg1, HomeCarouselItem arg2,
                  Function0 arg6, Function0 arg7,
                  Function0 arg3, Function0 arg4,
                  ShapeHolder arg5,
                  int changed) {
        this.variant = 2;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch(this.variant) {
            case 0: {
                ComposeUtils.DatePickerField(
                        (MeasureParams) this.arg1,
                        (Date) this.arg2,
                        (Date) this.arg3,
                        (Modifier) this.arg4,
                        (DatePickerState) this.arg5,
                        (Function0) this.arg6,
                        (Function0) this.arg7,
                        (Composer) composer,
                        c0_2.F(this.changed | 1)
                );
                return Unit.INSTANCE;
            }
            case 1: {
                ButtonKt.buttonRow(
                        (ColorState) this.arg1,
                        (Image) this.arg2,
                        (Label) this.arg3,
                        (Label) this.arg5,
                        (TextStyle) this.arg6,
                        (Modifier) this.arg4,
                        (ButtonVariantProvider) this.arg7,
                        (Composer) composer,
                        c0_2.F(this.changed | 1)
                );
                return Unit.INSTANCE;
            }

            // Reached only with variant 2, since the constructors set no other value.
            default: {
                ProductPageContentKt.AddedToCartDialog(
                        (ProductDataState) this.arg1,
                        (HomeCarouselItem) this.arg2,
                        (Function0) this.arg6,
                        (Function0) this.arg7,
                        (Function0) this.arg3,
                        (Function0) this.arg4,
                        (ShapeHolder) this.arg5,
                        (Composer) composer,
                        c0_2.F(this.changed | 1)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
