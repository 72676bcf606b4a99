/*
 * Holds the full argument list of one CheckoutUseCaseFactory.OutlinedInputField call and replays
 * it when invoked with a Composer. invoke ignores its second argument and passes every stored
 * value on in the same order. It then adds three flag values: flags with bit 0 set and flags2,
 * both put through updateChangedFlags, and defaults exactly as given. Constructor parameters p0 to
 * p21 fill the fields in declaration order.
 */
package app.input2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.bridge.reference.KeyboardSettings;
import app.screen.content.MessageWithIconVisibility;
import app.textinput.TextFieldState;
import app.ui.product.CheckoutUseCaseFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import textfield.InteractionTracker;
import textfield.KeyboardActionHandlers;
import textfield.TextTransformation;

import androidx.compose.ui.Modifier;

public final class OutlinedInputFieldInvoker implements Function2 {
    public final TextFieldState state;
    public final String value;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final int maxLines;
    public final InputType inputType;
    public final Modifier modifier;
    public final float alpha;
    public final boolean enabled;
    public final InputIconType icon;
    public final String label;
    public final MessageWithIconVisibility messageWithIcon;
    public final String supportingText;
    public final String errorText;
    public final TextTransformation visualTransformation;
    public final KeyboardSettings keyboardOptions;
    public final KeyboardActionHandlers keyboardActions;
    public final InteractionTracker interactionSource;
    public final Function2 content;
    /**
     * flags has bit 0 forced on in invoke before conversion.
     */
    public final int flags;
    /**
     * flags2 is converted in invoke without any bits added.
     */
    public final int flags2;
    /**
     * defaults is forwarded as-is, without the updateChangedFlags conversion applied to flags and
     * flags2.
     */
    public final int defaults;

    public OutlinedInputFieldInvoker(
            TextFieldState p0,
            String p1,
            Function1 p2,
            Function1 p3,
            int p4,
            InputType p5,
            Modifier p6,
            float p7,
            boolean p8,
            InputIconType p9,
            String p10,
            MessageWithIconVisibility p11,
            String p12,
            String p13,
            TextTransformation p14,
            KeyboardSettings p15,
            KeyboardActionHandlers p16,
            InteractionTracker p17,
            Function2 p18,
            int p19,
            int p20,
            int p21
    ) {
        state = p0;
        value = p1;
        onValueChange = p2;
        onFocusChange = p3;
        maxLines = p4;
        inputType = p5;
        modifier = p6;
        alpha = p7;
        enabled = p8;
        icon = p9;
        label = p10;
        messageWithIcon = p11;
        supportingText = p12;
        errorText = p13;
        visualTransformation = p14;
        keyboardOptions = p15;
        keyboardActions = p16;
        interactionSource = p17;
        content = p18;
        flags = p19;
        flags2 = p20;
        defaults = p21;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A ClassCastException is thrown here if the first argument is not a Composer.
        Composer $composer = (Composer)p0;
        // For example, flags 4 becomes 5 before updateChangedFlags is applied.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(flags2);
        CheckoutUseCaseFactory.OutlinedInputField(state, value, onValueChange, onFocusChange, maxLines,
                inputType, modifier, alpha, enabled, icon, label, messageWithIcon, supportingText,
                errorText, visualTransformation, keyboardOptions, keyboardActions, interactionSource,
                content, $composer, $changed, $changed1, defaults);
        return Unit.INSTANCE;
    }
}
