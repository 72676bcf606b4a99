/*
 * Wraps one FilterRow call as a Function2 taking a Composer and a changed Integer. The stored
 * title, appearance and MutableState are the row's arguments. kind chooses the calling path. Kinds
 * 0 and 1 run the row only when the composer does not skip the group. Every other kind, including
 * the kind 2 the first constructor sets, calls it unconditionally.
 */
package app.fennotec;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.filter.FilterComposables;

public final class GuardedComposable implements Function2 {
    public final int kind;
    public final String title;
    public final Appearance appearance;
    public final MutableState style;

    /**
     * Always sets kind 2, which selects the default branch. Its int argument is not stored.
     */
    public GuardedComposable(String title, Appearance appearance, MutableState style, int ignored) {
        this.kind = 2;
        this.title = title;
        this.appearance = appearance;
        this.style = style;
    }

    /**
     * The byte only keeps this signature distinct from the four-argument one. Its value is never
     * read.
     */
    public GuardedComposable(String title, Appearance appearance, MutableState style, int kind, byte marker) {
        this.kind = kind;
        this.title = title;
        this.appearance = appearance;
        this.style = style;
    }

    @Override
    public final Object invoke(Object content, Object colors) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) content;
                Integer changed = (Integer) colors;
                Composer composerImpl = composer;
                // With changed 2, (2 & 3) != 2 is false, so the composer may skip. With 3 the
                // check is true. If shouldExecute returns false, skipToGroupEnd moves past this
                // group and the previous output is kept.
                if (composerImpl.shouldExecute((changed.intValue() & 3) != 2, changed.intValue() & 1)) {
                    FilterComposables.FilterRow(this.title, this.appearance, this.style, composerImpl, 384);
                } else composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) content;
                Integer changed = (Integer) colors;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute((changed.intValue() & 3) != 2, changed.intValue() & 1)) {
                    FilterComposables.FilterRow(this.title, this.appearance, this.style, composerImpl, 384);
                } else composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                // This branch has no skip check. The changed word comes from
                // updateChangedFlags(385) rather than the caller's value.
                FilterComposables.FilterRow(this.title, this.appearance, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
        }
    }
}
