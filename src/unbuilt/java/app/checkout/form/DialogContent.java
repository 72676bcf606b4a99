/*
 * Composable-lambda object that renders the address form from captured arguments when Compose
 * calls it with a Composer. The constructor stores the form state, callback, error map, index,
 * field and label plus the flag ints. invoke casts its first argument to Composer, forwards
 * everything to renderAddressForm and returns Unit.
 */
package app.checkout.form;

import addressform.AddressFormComponentState;
import addressform.AddressFormField;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
    public final AddressFormComponentState state;
    public final Function1 callback;
    public final Map errors;
    public final String label;
    public final AddressFormField field;
    public final int formIndex, changedFlags, defaultFlags, mode;
    public DialogContent(AddressFormComponentState state, Function1 callback, Map errors, int formIndex, AddressFormField field, String label, int changedFlags, int defaults, int mode) {
        this.mode = mode;
        this.state = state;
        this.callback = callback;
        this.errors = errors;
        this.formIndex = formIndex;
        this.field = field;
        this.label = label;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaults;
    }
    @Override
    public final Object invoke(Object a, Object b) {
        // Mode 0 and every other value run the identical call, so mode does not change what is
        // rendered; the second argument is not read.
        switch(mode) {
            case 0: {
                Composer composer = (Composer)a;
                // The stored changed flags go in with the lowest bit set, e.g. 6 becomes 7 and 0
                // becomes 1, while defaultFlags pass through unchanged.
                AddressFormSceneKt.renderAddressForm(this.state, this.callback, this.errors, this.formIndex, this.field, this.label, composer, c0_2.F(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)a;
                AddressFormSceneKt.renderAddressForm(this.state, this.callback, this.errors, this.formIndex, this.field, this.label, composer, c0_2.F(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
