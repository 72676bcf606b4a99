/*
 * Composable-lambda object that captures every argument of ExpandableButton. It replays that call
 * when Compose invokes it with a Composer, then returns Unit.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.ui.button2.ButtonStyle;

import com.valvotra.thesign.resources.Label;

import h1.r_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelledFieldContent implements Function2 {
    public final ArrayList items;
    public final float width, height;
    public final Label primaryLabel, secondaryLabel;
    public final r_2 modifier;
    public final boolean enabled, visible;
    public final ButtonStyle buttonStyle;
    public final String text;
    public final Function1 onClick;
    public final int changedFlags, defaultFlags;
    /**
     * Arguments map by position, not by name: the two floats become width and height, and the int
     * after onClick becomes changedFlags.
     */
    public LabelledFieldContent(ArrayList elements, float radius, float scale, Label primaryLabel, Label secondaryLabel, r_2 modifier, boolean enabled, boolean visible, ButtonStyle buttonStyle, String text, Function1 onClick, int elevation, int defaults) {
        this.items = elements;
        this.width = radius;
        this.height = scale;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.buttonStyle = buttonStyle;
        this.text = text;
        this.onClick = onClick;
        this.changedFlags = elevation;
        this.defaultFlags = defaults;
       }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Only composerArg is read; changedArg goes unused. The stored changedFlags go in with the
        // lowest bit set, e.g. 4 becomes 5, while defaultFlags pass through unchanged.
        ExpandableButtonKt.ExpandableButton(this.items, this.width, this.height, this.primaryLabel, this.secondaryLabel, this.modifier, this.enabled, this.visible, this.buttonStyle, this.text, this.onClick, composer, c0_2.F(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
