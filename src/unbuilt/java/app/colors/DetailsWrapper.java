/*
 * Captures the arguments of one GiftCardStyledComponents.StyledContainer call so that call can be
 * made again later as a Function2 of composer and changed value. invoke only casts the incoming
 * Integer, which throws if it is null or not an Integer, and then repeats the call with the stored
 * arguments, forwarding flags unchanged.
 */
package app.colors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import h1.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.visibility.GiftCardStyledComponents;

public final class DetailsWrapper implements Function2 {
    public final int changedFlags;
    public final ColorPalette owner;
    public final int flags;
    public final int position;
    public final r_2 modifier;
    public final boolean enabled;

    public DetailsWrapper(ColorPalette owner, int position, r_2 modifier, boolean enabled, int changedFlags, int flags) {
        this.owner = owner;
        this.position = position;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets bit 0 of the stored changedFlags before c0_2.F, so 4 becomes 5 and 5 stays 5.
        int updatedFlags = c0_2.F(this.changedFlags | 1);
        GiftCardStyledComponents.StyledContainer(this.owner, this.position, this.modifier, this.enabled, composer, updatedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
