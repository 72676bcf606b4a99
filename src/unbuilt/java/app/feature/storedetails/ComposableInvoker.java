/*
 * Stores the thirteen arguments of one ButtonKt.styledButton call and repeats that call when
 * invoked with a composer, so the composable can be run again as a Function2. The incoming changed
 * Integer is only cast, which throws if it is null or not an Integer. The stored flag words, not
 * that Integer, decide the flags the call receives.
 */
package app.feature.storedetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import buttonstyle.ButtonStyle;

import com.valvotra.thesign.resources.Image;
import com.valvotra.thesign.resources.Label;

import h1.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.lambdas.ButtonVariantProvider;

import r2.x0_2;

public final class ComposableInvoker implements Function2 {
    public final int flags;
    public final Function0 onBack;
    public final int changedFlags;
    public final ColorState store;
    public final ButtonVariantProvider image;
    public final Label title;
    public final Image image2;
    public final Label subtitle;
    public final Label label;
    public final r_2 colors;
    public final ButtonStyle theme;
    public final int index;
    public final x0_2 navigator;

    /**
     * Several parameters go into fields with other names: modifier into colors,
     * buttonVariantProvider into image, label2 into title, label3 into subtitle, and textStyle
     * into navigator. invoke hands them back in this constructor's parameter order.
     */
    public ComposableInvoker(ColorState colorState, Label label, r_2 modifier, ButtonVariantProvider buttonVariantProvider, Function0 function0, Image image2, Label label2, Label label3, ButtonStyle buttonStyle, x0_2 textStyle, int flags, int changedFlags, int index) {
        this.store = colorState;
        this.label = label;
        this.colors = modifier;
        this.image = buttonVariantProvider;
        this.onBack = function0;
        this.image2 = image2;
        this.title = label2;
        this.subtitle = label3;
        this.theme = buttonStyle;
        this.navigator = textStyle;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int i = this.flags;
        // Only the first flag word gets bit 0 set, so flags 8 becomes 9. changedFlags goes through
        // c0_2.F without that OR, and index is passed on unchanged.
        int updatedFlags = c0_2.F(i | 1);
        int updatedChangedFlags = c0_2.F(this.changedFlags);
        ButtonKt.styledButton(this.store, this.label, this.colors, this.image, this.onBack, this.image2, this.title, this.subtitle, this.theme, this.navigator, composer, updatedFlags, updatedChangedFlags, this.index);
        return Unit.INSTANCE;
    }
}
