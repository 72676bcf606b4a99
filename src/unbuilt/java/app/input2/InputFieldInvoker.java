/*
 * Captures every argument of one TextInputField.TextInput call so the call can be run later as a
 * two-argument function that takes a Composer. invoke casts its first argument to Composer and
 * ignores the second. It then forwards the stored values unchanged, followed by two change-flag
 * values built from flags and flags2. The constructor parameters p0 to p18 fill the fields
 * one-to-one, in declaration order.
 */
package app.input2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.bridge.reference.KeyboardSettings;
import app.textinput.TextFieldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import textfield.InteractionTracker;
import textfield.KeyboardActionHandlers;
import textfield.TextTransformation;

import androidx.compose.ui.Modifier;

public final class InputFieldInvoker implements Function2 {
    public final TextFieldState state;
    public final String value;
    public final Function1 onValueChange;
    public final int maxLines;
    public final InputType inputType;
    public final InputIconType icon;
    public final Function1 onIconClick;
    public final Modifier modifier;
    public final float alpha;
    public final boolean enabled;
    public final String label;
    public final String placeholder;
    public final String supportingText;
    public final TextTransformation visualTransformation;
    public final KeyboardSettings keyboardOptions;
    public final KeyboardActionHandlers keyboardActions;
    public final InteractionTracker interactionSource;
    /**
     * Raw change flags. invoke sets bit 0 on this value before converting it, and converts flags2
     * without setting that bit.
     */
    public final int flags;
    public final int flags2;

    public InputFieldInvoker(
            TextFieldState p0,
            String p1,
            Function1 p2,
            int p3,
            InputType p4,
            InputIconType p5,
            Function1 p6,
            Modifier p7,
            float p8,
            boolean p9,
            String p10,
            String p11,
            String p12,
            TextTransformation p13,
            KeyboardSettings p14,
            KeyboardActionHandlers p15,
            InteractionTracker p16,
            int p17,
            int p18
    ) {
        state = p0;
        value = p1;
        onValueChange = p2;
        maxLines = p3;
        inputType = p4;
        icon = p5;
        onIconClick = p6;
        modifier = p7;
        alpha = p8;
        enabled = p9;
        label = p10;
        placeholder = p11;
        supportingText = p12;
        visualTransformation = p13;
        keyboardOptions = p14;
        keyboardActions = p15;
        interactionSource = p16;
        flags = p17;
        flags2 = p18;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A ClassCastException is thrown here if the first argument is not a Composer.
        Composer $composer = (Composer)p0;
        // Bit 0 is forced on before conversion. For example, flags 6 becomes 7 and flags 7 stays
        // 7.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // flags2 is converted without setting bit 0 and is passed as the final argument of the
        // call.
        int $default = RecomposeScopeImplKt.updateChangedFlags(flags2);
        TextInputField.TextInput(state, value, onValueChange, maxLines, inputType, icon,
                onIconClick, modifier, alpha, enabled, label, placeholder, supportingText,
                visualTransformation, keyboardOptions, keyboardActions, interactionSource,
                $composer, $changed, $default);
        return Unit.INSTANCE;
    }
}
