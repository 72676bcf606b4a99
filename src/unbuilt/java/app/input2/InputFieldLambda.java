/*
 * Two-argument function that renders InputIconSlot.InputIcon with the stored state, input type,
 * icon, click handler and text. The kind value selects a switch branch, and each branch makes the
 * same call with the same arguments. The second argument is read as a Number, and the change flags
 * passed on are always derived from the constant 1.
 */
package app.input2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.textinput.TextFieldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputFieldLambda implements Function2 {
    public final int kind;
    public final TextFieldState state;
    public final InputType inputType;
    public final InputIconType icon;
    public final Function1 onIconClick;
    public final String text;

    public InputFieldLambda(
            TextFieldState p0,
            InputType p1,
            InputIconType p2,
            Function1 p3,
            String p4,
            int p5,
            int p6
    ) {
        // kind comes from the last constructor parameter, p6.
        this.kind = p6;
        state = p0;
        inputType = p1;
        icon = p2;
        onIconClick = p3;
        text = p4;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer)p0;
                ((Number)p1).intValue();
                InputIconSlot.InputIcon(state, inputType, icon, onIconClick, text, $composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer)p0;
                ((Number)p1).intValue();
                InputIconSlot.InputIcon(state, inputType, icon, onIconClick, text, $composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer)p0;
                ((Number)p1).intValue();
                InputIconSlot.InputIcon(state, inputType, icon, onIconClick, text, $composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
