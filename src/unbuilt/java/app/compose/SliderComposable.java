/*
 * Captures every argument of GiftCardViewKt.GiftCardContent so the call can be replayed later as a
 * Function2 of Composer and int. The constructor stores the values and names the two Price
 * arguments leadingIcon and trailingIcon. invoke() unboxes the int and forwards all fields in the
 * same order the constructor received them. It sets bit 0 of the captured changed flags, sends
 * them through updateChangedFlags, and passes the default mask unchanged.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.feature.storedetails.TimedActions;
import app.ui.button2.IconStyleContent;

import androidx.compose.ui.Modifier;

import shape.ShapeHolder;

import pricing.Price;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderComposable implements Function2 {

    public final Function1 onValueChange;
    public final Function0 onAction;
    public final Modifier source;
    /**
     * Holds the second Price constructor argument, which is forwarded ninth, right after
     * leadingIcon.
     */
    public final Price trailingIcon;
    public final Price leadingIcon;
    public final boolean isChecked;
    public final boolean isReadOnly;
    public final boolean isEnabled;
    public final float threshold;
    public final long value;
    public final IconStyleContent theme;
    public final TimedActions style;

    public final ShapeHolder colors;
    /**
     * Changed-flags bitmask supplied by the caller. Only bit 0 is forced on before forwarding.
     */
    public final int $$changed;
    /**
     * Bitmask of parameters left at their defaults. It is forwarded as-is as the last argument.
     */
    public final int $$default;

    @Override
    public final Object invoke(final Object param1, final Object param2) {
        // A null second argument throws NullPointerException on unboxing, and a non-Integer one
        // throws ClassCastException.
        return invoke((Composer)param1, ((Integer)param2).intValue());
    }

    private Unit invoke(
        final Composer param1,
        final int param2
    ) {
        GiftCardViewKt.GiftCardContent(
            style,
            theme,
            value,
            threshold,
            isEnabled,
            isReadOnly,
            isChecked,
            leadingIcon,
            trailingIcon,
            source,
            onAction,
            onValueChange,
            colors,
            param1,
            RecomposeScopeImplKt.updateChangedFlags($$changed | 1),
            $$default
        );
        return Unit.INSTANCE;
    }

    public SliderComposable(
        TimedActions style,
        IconStyleContent theme,
        long value,
        float threshold,
        boolean isEnabled,
        boolean isReadOnly,
        boolean isChecked,
        Price price,
        Price price2,
        Modifier modifier,
        Function0 function0,
        Function1 function1,
        ShapeHolder colorStyle,
        int flags1,
        int flags2
    ) {
        this.style = style;
        this.theme = theme;
        this.value = value;
        this.threshold = threshold;
        this.isEnabled = isEnabled;
        this.isReadOnly = isReadOnly;
        this.isChecked = isChecked;
        // The order here matters: the first Price becomes leadingIcon and the second trailingIcon.
        // Swapping these assignments would swap their positions in the forwarded call.
        this.leadingIcon = price;
        this.trailingIcon = price2;
        this.source = modifier;
        this.onAction = function0;
        this.onValueChange = function1;
        this.colors = colorStyle;
        this.$$changed = flags1;
        this.$$default = flags2;
    }
}
