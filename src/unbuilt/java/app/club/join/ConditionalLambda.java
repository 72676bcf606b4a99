/*
 * Wraps two composable bodies in one Function2, and which constructor runs decides kind. Kind 0 is
 * content that shows a placeholder when flag is true and otherwise renders the join card from
 * holder and callback. Kind 1 calls renderScreen again with the same holder, flag and callback.
 * The last int of the second constructor is ignored.
 */
package app.club.join;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.club.phone.PhoneNumberClubScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalLambda implements Function2 {
    /**
     * The first constructor sets 0 and the second sets 1; invoke treats any value other than 0 as
     * the renderScreen case.
     */
    public final int kind;
    public final PhoneNumberClubScreenState holder;
    public final boolean flag;
    public final Function1 callback;

    public ConditionalLambda(boolean flag, PhoneNumberClubScreenState holder, Function1 callback) {
        this.kind = 0;

        this.flag = flag;

        this.holder = holder;

        this.callback = callback;

    }

    public ConditionalLambda(PhoneNumberClubScreenState result, boolean flag, Function1 callback, int unused) {
        this.kind = 1;

        this.holder = result;

        this.flag = flag;

        this.callback = callback;

    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer changedValue = (Integer) obj2;
        switch (this.kind) {
            case 0: {
                // For example, changed = 2 gives (2 & 3) == 2, so the first shouldExecute argument
                // is false and the low bit is 0; changed = 3 gives true and 1.
                int changed = changedValue;
                Composer composerImpl = composer;
                // Skips the content when the composer reports nothing to recompose
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Each branch opens its own group key and closes it with endReplaceGroup(), so the two
                    // contents never share slot state when flag flips.
                    if (this.flag) {
                        composerImpl.startReplaceGroup(1162686603);
                        app.components.CityComponentType.Placeholder(null, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1683579373);
                        JoinClubScreenKt.renderJoinCard(this.holder, this.callback, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The Integer passed in is not used here; the changed value comes from
                // updateChangedFlags(1) instead.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                JoinClubScreenKt.renderScreen(this.holder, this.flag, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
