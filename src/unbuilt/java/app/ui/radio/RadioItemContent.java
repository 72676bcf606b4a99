/*
 * Captures all arguments of a SelectionControl call and replays them when invoked with a Composer,
 * ignoring the Integer passed with it once its type is checked. The captured values are forwarded
 * in the constructor's parameter order, followed by three flag words.
 */
package app.ui.radio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.thesign.resources.Image;
import com.valvotra.thesign.resources.Label;

import androidx.compose.ui.Modifier;

import app.lambdas.ButtonVariantProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RadioItemContent implements Function2 {
    public final Function0 onDismiss;
    /**
     * A Modifier, forwarded fourth, straight after the label.
     */
    public final Modifier selectionState;
    public final ItemStyle style;
    public final boolean enabled;
    public final boolean focused;
    public final ButtonVariantProvider interactionSource;
    public final boolean selected;
    public final Label label;
    public final Function0 onClick;
    public final Image icon;
    public final Label subtitle;
    public final Label description;
    public final Image.ResourceImage image;
    /**
     * First flag word, sent with bit 0 forced on, so 6 becomes 7.
     */
    public final int changed;
    /**
     * Second flag word, passed through c0_2.F without any bit change.
     */
    public final int changed1;
    /**
     * Third flag word, forwarded untouched.
     */
    public final int changed2;

    /**
     * Fields are assigned in the order SelectionControl takes them. A new argument needs the same
     * position here, in the field list and in invoke.
     */
    public RadioItemContent(ItemStyle style, boolean selected, Label label, Modifier selectionState, Function0 onClick, Image icon, Label subtitle, Label description, Image.ResourceImage image, Function0 onDismiss, boolean enabled, boolean focused, ButtonVariantProvider interactionSource, int i, int i2, int i3) {
        SelectionType selectionType = SelectionType.Radio;
        this.style = style;
        this.selected = selected;
        this.label = label;
        this.selectionState = selectionState;
        this.onClick = onClick;
        this.icon = icon;
        this.subtitle = subtitle;
        this.description = description;
        this.image = image;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.focused = focused;
        this.interactionSource = interactionSource;
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectionType selectionType = SelectionType.Radio;
        // The Composer comes first. The second argument must be a non-null Integer, or the cast
        // and getClass throw.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SelectionControlKt.SelectionControl(this.style, this.selected, this.label, this.selectionState, this.onClick, this.icon, this.subtitle, this.description, this.image, this.onDismiss, this.enabled, this.focused, this.interactionSource, composer, c0_2.F(this.changed | 1), c0_2.F(this.changed1), this.changed2);
        return Unit.INSTANCE;
    }
}
