/*
 * Stores the arguments of SearchFieldComposables.searchBar and repeats that call each time it is
 * invoked with a Composer, returning Unit. The two int fields become the changed values that
 * follow the Composer in the call.
 */
package app.ui.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.thesign.resources.Image;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import event.OrderEventSource;

public final class ValidationLambda implements Function2 {
    /**
     * state is the FormStyle passed first to searchBar, ahead of the event source and the two
     * strings.
     */
    public final FormStyle state;
    public final OrderEventSource style;
    public final String label;
    public final String hint;
    public final Function1 onValueChange;
    public final Function1 onFocus;
    public final Function1 onBlur;
    public final Function0 onAction;
    public final Function0 onClear;
    public final Modifier colors;
    public final Function0 onSubmit;
    public final Image.ResourceImage icon;
    public final int flagA;
    public final int flagB;

    public ValidationLambda(FormStyle state, OrderEventSource style, String label, String hint, Function1 onValueChange, Function1 onFocus, Function1 onBlur, Function0 onAction, Function0 onClear, Modifier colors, Function0 onSubmit, Image.ResourceImage icon, int flagA, int flagB) {
        this.state = state;
        this.style = style;
        this.label = label;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.onAction = onAction;
        this.onClear = onClear;
        this.colors = colors;
        this.onSubmit = onSubmit;
        this.icon = icon;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number, or the casts throw
        // ClassCastException. The Number's value is not used.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // flagA has its lowest bit set before c0_2.F, so an input of 0 becomes 1 and 4 becomes 5.
        // flagB goes through c0_2.F without change.
        int changed = c0_2.F(this.flagA | 1);
        int changed2 = c0_2.F(this.flagB);
        SearchFieldComposables.searchBar(this.state, this.style, this.label, this.hint, this.onValueChange, this.onFocus, this.onBlur, this.onAction, this.onClear, this.colors, this.onSubmit, this.icon, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
