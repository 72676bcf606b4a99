/*
 * Calls one of three JoinClubScreenKt composables, chosen by kind, with the stored holder and
 * content plus the Composer from the first invoke argument.
 */
package app.club.join;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.club.phone.PhoneNumberClubScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final PhoneNumberClubScreenState holder;
    public final Function1 content;

    /**
     * The third argument is ignored; kind picks the call, and any value other than 0 or 1 selects
     * renderJoinContent.
     */
    public ScreenLambda(PhoneNumberClubScreenState holder, Function1 content, int unused, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // arg1 is never read; every case passes c0_2.F(1) as the last argument rather than
        // anything taken from the caller.
        int kind = this.kind;
        Composer composer = (Composer) arg0;
        switch (kind) {
            case 0: {
                int changed = c0_2.F(1);
                JoinClubScreenKt.renderAddressFields(this.holder, this.content, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = c0_2.F(1);
                JoinClubScreenKt.renderJoinCard(this.holder, this.content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = c0_2.F(1);
                JoinClubScreenKt.renderJoinContent(this.holder, this.content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
