/*
 * Captures the arguments of one text field call so Compose can run it again through invoke with a
 * new Composer. The constructor only stores references, and invoke forwards the twelve stored
 * fields in the order TextInputField expects, followed by the Composer and a changed-flags word.
 */
package app.input2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.bridge.reference.KeyboardSettings;
import app.textinput.TextFieldState;
import app.ui.product.BufferedSourceFactory;

import focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import textfield.InteractionTracker;
import textfield.KeyboardActionHandlers;
import textfield.TextTransformation;

import androidx.compose.ui.Modifier;

/**
 * Replays BufferedSourceFactory.TextInputField with the captured arguments when Compose re-invokes
 * the scope.
 */
public final class InputFormInvoker implements Function2 {
    /**
     * Fields hold references to the caller's objects, not copies, so a replay sees the current
     * contents of any mutable object passed in, such as state.
     */
    public final TextFieldState state;
    public final InputType inputType;
    public final int maxLength;
    public final String placeholder;
    public final FocusRequester focusRequester;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final TextTransformation visualTransformation;
    public final KeyboardSettings keyboardOptions;
    public final KeyboardActionHandlers keyboardActions;
    public final InteractionTracker interactionSource;

    /**
     * Arguments p0 through p11 map to the fields in declared order, and invoke passes them on in
     * that same order.
     */
    public InputFormInvoker(
            TextFieldState p0,
            InputType p1,
            int p2,
            String p3,
            FocusRequester p4,
            Modifier p5,
            Function1 p6,
            Function1 p7,
            TextTransformation p8,
            KeyboardSettings p9,
            KeyboardActionHandlers p10,
            InteractionTracker p11,
            int p12
    ) {
        state = p0;
        inputType = p1;
        maxLength = p2;
        placeholder = p3;
        focusRequester = p4;
        modifier = p5;
        onValueChange = p6;
        onFocusChange = p7;
        visualTransformation = p8;
        keyboardOptions = p9;
        keyboardActions = p10;
        interactionSource = p11;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The first argument must be the Composer of the scope being recomposed; any other type
        // throws ClassCastException before any field is read.
        Composer $composer = (Composer)p0;
        ((Number)p1).intValue();
        // The second argument is unboxed only for its cast, then ignored; a non-Number throws
        // ClassCastException. The changed flags are a fixed constant, so every replay passes the
        // same value whatever changed.
        BufferedSourceFactory.TextInputField(state, inputType, maxLength, placeholder,
                focusRequester, modifier, onValueChange, onFocusChange, visualTransformation,
                keyboardOptions, keyboardActions, interactionSource, $composer,
                RecomposeScopeImplKt.updateChangedFlags(12607489));
        // Unit is returned because Function2 needs an object result; the composition itself
        // happens inside TextInputField.
        return Unit.INSTANCE;
    }
}
