/*
 * Holds the arguments of one ButtonKt.variantButton call, with a StateFactory as its source, and
 * repeats that call on invoke with the given composer. Unlike ComposableInvoker it carries a
 * single flag word, which gets bit 0 set, plus an index passed through as is.
 */
package app.feature.storedetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.thesign.resources.Image;
import com.valvotra.thesign.resources.Label;

import h1.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.lambdas.ButtonVariantProvider;

import r2.x0_2;

public final class DetailsContentLambda implements Function2 {
    public final int flags;
    public final Function0 onBack;
    public final StateFactory source;
    public final Label title;
    public final Image image;
    public final ButtonVariantProvider theme;
    public final r_2 colors;
    public final Label subtitle;
    public final Label label;
    public final boolean enabled;
    public final int index;
    public final x0_2 navigator;

    /**
     * Field names differ from the parameters: modifier goes into colors, buttonVariantProvider
     * into theme, label2 into title, label3 into subtitle, and textStyle into navigator.
     */
    public DetailsContentLambda(StateFactory stateFactory, boolean enabled, Label label, r_2 modifier, ButtonVariantProvider buttonVariantProvider, Function0 function0, Image image, Label label2, Label label3, x0_2 textStyle, int flags, int index) {
        this.source = stateFactory;
        this.enabled = enabled;
        this.label = label;
        this.colors = modifier;
        this.theme = buttonVariantProvider;
        this.onBack = function0;
        this.image = image;
        this.title = label2;
        this.subtitle = label3;
        this.navigator = textStyle;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int i = this.flags;
        // Flags 0 gives 1 before c0_2.F, and that result is the only flag word passed besides
        // index.
        int changedFlags = c0_2.F(i | 1);
        ButtonKt.variantButton(this.source, this.enabled, this.label, this.colors, this.theme, this.onBack, this.image, this.title, this.subtitle, this.navigator, composer, changedFlags, this.index);
        return Unit.INSTANCE;
    }
}
