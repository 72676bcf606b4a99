/*
 * Wraps a FilterSwitch call as a Function2 taking a Composer and a changed Integer. Whenever the
 * group is not skipped, it draws the switch with the stored appearance and then sets the shared
 * MutableState to true. Every kind value behaves the same.
 */
package app.fennotec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.filter.FilterComposables;

public final class ToggleOnComposable implements Function2 {
    public final int kind;
    public final Appearance appearance;
    public final MutableState visibleState;

    public ToggleOnComposable(Appearance appearance, MutableState visibleState, int kind) {
        this.kind = kind;
        this.appearance = appearance;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object content, Object colors) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) content;
                int changed = (Integer) colors;
                // With changed 2, the first test is false and the composer may skip. A skipped
                // pass calls skipToGroupEnd and leaves visibleState untouched.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    FilterComposables.FilterSwitch(this.appearance, composer, 0);
                    // This runs after FilterSwitch on every executed pass, so the state stays true
                    // once any pass has run.
                    visibleState.setValue(true);
                } else composer.skipToGroupEnd();

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) content;
                int changed = (Integer) colors;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    FilterComposables.FilterSwitch(this.appearance, composer, 0);
                    visibleState.setValue(true);
                } else composer.skipToGroupEnd();

                return Unit.INSTANCE;
            }
        }
    }
}
