/*
 * Holds every argument of a call to IdConverter.actionButton and repeats that call each time
 * Compose invokes it with a Composer and an Integer, returning Unit. The second argument is only
 * unboxed. The values passed on come from the fields, so one instance makes the same call every
 * time it runs.
 */
package app.ui.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import androidx.compose.ui.Modifier;

import focus.FocusController;

import event.OrderEventSource;

import convert.IdConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    public final FormStyle title;
    public final OrderEventSource style;
    public final String label;
    public final boolean enabled;
    public final FocusController icon;
    public final Modifier colors;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function0 onDismiss;
    /**
     * Before it is passed on, flags has its lowest bit set by OR-ing in 1 and then goes through
     * c0_2.F. For example, 4 becomes 5 and 5 stays 5.
     */
    public final int flags;

    public ActionButtonLambda(FormStyle title, OrderEventSource style, String label, boolean enabled, FocusController icon, Modifier colors, Function1 onClick, Function1 onLongClick, Function0 onDismiss, int flags) {
        this.title = title;
        this.style = style;
        this.label = label;
        this.enabled = enabled;
        this.icon = icon;
        this.colors = colors;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number, or the casts throw
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        IdConverter.actionButton(this.title, this.style, this.label, this.enabled, this.icon, this.colors, this.onClick, this.onLongClick, this.onDismiss, composer, c0_2.F(this.flags | 1));
        return Unit.INSTANCE;
    }
}
