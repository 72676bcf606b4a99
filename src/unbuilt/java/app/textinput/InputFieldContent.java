/*
 * Captures every argument of InputFieldKt.InputField, along with its two changed-flag words and
 * its default mask, so the call can be replayed later as a Function2. invoke casts its first
 * argument to Composer, ignores the second, and forwards the stored values in the order InputField
 * declares them. Nothing is changed after construction, so each invoke renders the same inputs.
 */
package app.textinput;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.bridge.reference.InteractionRef;
import app.input2.InputType;
import app.input2.InputVisualTransform;
import app.keyboard.KeyboardSettings;
import inputstyle.PasswordInputStyle;
import app.screen.content.MessageWithIconVisibility;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputFieldContent implements Function2 {
    public final PasswordInputStyle style;
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final Function1 onFocus;
    public final InputType inputType;
    public final InputVisualTransform visualTransformation;
    public final String placeholder;
    public final MessageWithIconVisibility messageVisibility;
    public final String supportingText;
    public final String errorText;
    public final KeyboardSettings keyboardOptions;
    public final InteractionRef interactionSource;
    /**
     * First changed-flag word as captured; invoke sets its bit 0 before converting it.
     */
    public final int changed;
    /**
     * Second changed-flag word, converted by c0_2.F without any bit being set first.
     */
    public final int changedSecond;
    /**
     * Default-parameter mask, handed to InputField unchanged.
     */
    public final int defaultFlags;

    public InputFieldContent(PasswordInputStyle style, String value, Function1 onValueChange, Modifier modifier, Function1 onFocus, InputType inputType, InputVisualTransform visualTransformation, String placeholder, MessageWithIconVisibility messageVisibility, String supportingText, String errorText, KeyboardSettings keyboardOptions, InteractionRef interactionSource, int changed, int changedSecond, int defaultFlags) {
        this.style = style;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.onFocus = onFocus;
        this.inputType = inputType;
        this.visualTransformation = visualTransformation;
        this.placeholder = placeholder;
        this.messageVisibility = messageVisibility;
        this.supportingText = supportingText;
        this.errorText = errorText;
        this.keyboardOptions = keyboardOptions;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changedSecond = changedSecond;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object arg1) {
        Composer composer = (Composer) composerObj;
        // OR-ing with 1 forces bit 0 on, so a stored 4 becomes 5 before c0_2.F, and a stored 5
        // stays 5.
        int changedFlags = c0_2.F(this.changed | 1);
        int changedSecondFlags = c0_2.F(this.changedSecond);
        // Several parameters share a type (placeholder, supportingText and errorText are all
        // Strings; onValueChange and onFocus are both Function1), so reordering them would still
        // compile but feed the wrong parameter.
        InputFieldKt.InputField(this.style, this.value, this.onValueChange, this.modifier, this.onFocus, this.inputType, this.visualTransformation, this.placeholder, this.messageVisibility, this.supportingText, this.errorText, this.keyboardOptions, this.interactionSource, composer, changedFlags, changedSecondFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
