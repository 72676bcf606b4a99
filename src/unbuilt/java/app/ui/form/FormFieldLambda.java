/*
 * Captures the full argument list of SearchFieldComposables.SearchField and repeats that call with
 * it whenever invoked with a Composer, returning Unit. The three int fields fill the positions
 * after the Composer. flagA, with its lowest bit set, and flagB each go through c0_2.F, while
 * flagC is passed as it is.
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

import formdata.FormConfig;
import formdata.FormState;

import event.OrderEventSource;

public final class FormFieldLambda implements Function2 {
    /**
     * The field typed FormConfig is named state and the one typed FormState is named config. They
     * reach SearchField in that order: state first, then config.
     */
    public final FormConfig state;
    public final FormState config;
    public final OrderEventSource style;
    public final String hint;
    public final String label;
    public final Function1 onValueChange;
    public final Function1 onFocus;
    public final Function1 onBlur;
    public final Function0 onAction;
    public final Function0 onClear;
    public final Modifier colors;
    public final Function0 trailing;
    public final Image.ResourceImage icon;
    public final int flagA;
    public final int flagB;
    public final int flagC;

    public FormFieldLambda(FormConfig state, FormState config, OrderEventSource style, String hint, String label, Function1 onValueChange, Function1 onFocus, Function1 onBlur, Function0 onAction, Function0 onClear, Modifier colors, Function0 trailing, Image.ResourceImage icon, int flagA, int flagB, int flagC) {
        this.state = state;
        this.config = config;
        this.style = style;
        this.hint = hint;
        this.label = label;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.onAction = onAction;
        this.onClear = onClear;
        this.colors = colors;
        this.trailing = trailing;
        this.icon = icon;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number, or the casts throw
        // ClassCastException. The Number's value is not passed on.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 sets the lowest bit of flagA whatever it held before c0_2.F sees it, so 6
        // becomes 7 and 7 stays 7. flagB goes to c0_2.F unchanged.
        int changed = c0_2.F(this.flagA | 1);
        int changed2 = c0_2.F(this.flagB);
        SearchFieldComposables.SearchField(this.state, this.config, this.style, this.hint, this.label, this.onValueChange, this.onFocus, this.onBlur, this.onAction, this.onClear, this.colors, this.trailing, this.icon, composer, changed, changed2, this.flagC);
        return Unit.INSTANCE;
    }
}
