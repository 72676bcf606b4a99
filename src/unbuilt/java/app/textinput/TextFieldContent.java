/*
 * Holds the arguments of InputTextFieldKt.InputTextField so the call can be replayed later as a
 * Function2 that receives a Composer. The constructor's last int is not kept. invoke ignores its
 * second argument and always passes c0_2.F(1) as the flags. Stored fields are final, so every
 * invoke renders the same inputs.
 */
package app.textinput;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.bridge.reference.InteractionRef;
import app.keyboard.KeyboardSettings;
import app.screen.content.MessageWithIconVisibility;
import app.ui.button.ButtonStyle;
import app.ui.colors.InputColors;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final TextFieldState state;
    public final InputColors colors;
    public final String label;
    public final String placeholder;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String supportingText;
    public final MessageWithIconVisibility messageVisibility;
    public final KeyboardSettings keyboardOptions;
    public final InteractionRef interactionSource;
    public final ButtonStyle buttonStyle;

    public TextFieldContent(TextFieldState state, InputColors colors, String label, String placeholder, Function1 onValueChange, Modifier modifier, Function0 onClick, String supportingText, MessageWithIconVisibility messageVisibility, KeyboardSettings keyboardOptions, InteractionRef interactionSource, ButtonStyle buttonStyle, int changed) {
        this.state = state;
        this.colors = colors;
        this.label = label;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.onClick = onClick;
        this.supportingText = supportingText;
        this.messageVisibility = messageVisibility;
        this.keyboardOptions = keyboardOptions;
        this.interactionSource = interactionSource;
        this.buttonStyle = buttonStyle;
    }

    @Override
    public final Object invoke(Object composerObj, Object arg1) {
        Composer composer = (Composer) composerObj;
        // The order must follow InputTextField's parameters exactly. label, placeholder and
        // supportingText are all Strings, so a swap would compile yet show text in the wrong slot.
        // The composer and flags come last.
        InputTextFieldKt.InputTextField(this.state, this.colors, this.label, this.placeholder, this.onValueChange, this.modifier, this.onClick, this.supportingText, this.messageVisibility, this.keyboardOptions, this.interactionSource, this.buttonStyle, composer, c0_2.F(1));
        return Unit.INSTANCE;
    }
}
