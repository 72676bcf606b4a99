/*
 * Click handler that toggles a boolean state and then updates the callback, label and error states
 * from the new value.
 */
package app.ui.components;

import androidx.compose.runtime.MutableState;

import com.valvotra.thesign.resources.Label;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleLabelAction implements Function0 {
    public final Function1 onChange;
    public final MutableState checkedState, labelState;
    public final Label checkedLabel, uncheckedLabel;
    public final MutableState errorState;
    public ToggleLabelAction(MutableState checkedState, Function1 onChange, MutableState labelState, Label checkedLabel, Label uncheckedLabel, MutableState errorState) {
        this.checkedState = checkedState;
        this.onChange = onChange;
        this.labelState = labelState;
        this.checkedLabel = checkedLabel;
        this.uncheckedLabel = uncheckedLabel;
        this.errorState = errorState;
        }

    @Override
    public final Object invoke() {
        // The flip runs first so that each later step reads the new value. The state must hold a
        // non-null Boolean, or the cast or the unboxing fails.
        this.checkedState.setValue(!((Boolean)this.checkedState.getValue()).booleanValue());
        this.onChange.invoke(this.checkedState.getValue());
        this.labelState.setValue(((Boolean)this.checkedState.getValue()).booleanValue()? this.checkedLabel : this.uncheckedLabel);
        // For example, false becomes true: onChange receives true, the label becomes checkedLabel
        // and errorState is cleared to null. Going back from true to false sets 2.
        this.errorState.setValue(((Boolean)this.checkedState.getValue()).booleanValue()? null : 2);
        return Unit.INSTANCE;
    }
}
