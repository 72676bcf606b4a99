/*
 * Composable lambda that re-invokes one of three set-new-password screen functions, chosen by the
 * class id fixed at construction, and passes each of them the stored state, content callback and
 * changed bits. The two-argument constructor always uses id 0, which selects ScreenContent. Id 1
 * selects PasswordFormContent, and any other id selects InvalidLinkContent. Each branch returns
 * Unit.
 */
package app.ui.setnewpassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PasswordFieldContent implements Function2 {
    public final int $r8$classId;
    public final Function1 content;
    public final int changedBits;
    public final SetNewPasswordScreenState state;

    public PasswordFieldContent(SetNewPasswordScreenState state, Function1 content, int changedBits, int classId) {
        this.$r8$classId = classId;
        this.state = state;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed argument is only unboxed and then ignored; every branch works from
        // the stored changedBits instead.
        switch (this.$r8$classId) {
            case 0:
                // ORs in the lowest bit before handing the value to c0_2.F, so stored bits 4
                // become 5 and stored bits 5 stay 5.
                int updateChangedFlags = c0_2.F(this.changedBits | 1);
                SetNewPasswordScreenKt.ScreenContent(updateChangedFlags, composer, this.content, this.state);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = c0_2.F(this.changedBits | 1);
                SetNewPasswordScreenKt.PasswordFormContent(updateChangedFlags2, composer, this.content, this.state);
                return Unit.INSTANCE;
            // Reached for every id other than 0 and 1.
            default:
                int updateChangedFlags3 = c0_2.F(this.changedBits | 1);
                SetNewPasswordScreenKt.InvalidLinkContent(updateChangedFlags3, composer, this.content, this.state);
                return Unit.INSTANCE;
        }
    }

    public PasswordFieldContent(Function1 content, SetNewPasswordScreenState state, int changedBits) {
        this.$r8$classId = 0;
        this.content = content;
        this.state = state;
        this.changedBits = changedBits;
    }
}
