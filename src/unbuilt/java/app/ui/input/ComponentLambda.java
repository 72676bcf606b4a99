/*
 * Holds every argument of an AddressIdMapper.form call, built around an AddressField and an
 * AddressFormState, so the call can be replayed later as a two-argument function given a Composer.
 * Unlike ActionLambda there is one constructor and no kind switch, and the Composer and flags go
 * last in the call.
 */
package app.ui.input;

import address.AddressField;
import address.AddressFormState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import forms.AddressIdMapper;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentLambda implements Function2 {
    public final AddressField field;
    public final AddressFormState formState;
    public final String text;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final Modifier modifier;
    public final FieldConfig config;
    public final String hint;
    public final String error;
    /**
     * Passed on with bit 0 set, so 2 reaches c0_2.F as 3.
     */
    public final int changed;

    public ComponentLambda(AddressField field, AddressFormState formState, String str, Function1 function1, Function1 function12, Modifier modifier, FieldConfig config, String str2, String str3, int i) {
        this.field = field;
        this.formState = formState;
        this.text = str;
        this.onValueChange = function1;
        this.onFocusChange = function12;
        this.modifier = modifier;
        this.config = config;
        this.hint = str2;
        this.error = str3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only checked, by casting to Integer and calling getClass, so a
        // null or non-Integer throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AddressIdMapper.form(this.field, this.formState, this.text, this.onValueChange, this.onFocusChange, this.modifier, this.config, this.hint, this.error, composer, c0_2.F(this.changed | 1));
        return Unit.INSTANCE;
    }
}
