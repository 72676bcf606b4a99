/*
 * Restart callback that `ContentHost` registers at the end of `showContent`: when Compose invokes
 * it with a composer, it calls `showContent` again on the same host and content. Both kinds take
 * identical steps.
 */
package app.session.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReentryAction implements Function2 {
    public final int kind;
    public final ContentHost host;
    public final Function0 content;

    /**
     * `changed` is accepted but not stored. `kind` only records which path registered this action:
     * 0 while no session is held, 1 otherwise.
     */
    public ReentryAction(ContentHost host, Function0 function0, int changed, int kind) {
        this.kind = kind;
        this.host = host;
        this.content = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ContentHost contentHost = this.host;
                Function0 content = this.content;
                // The fixed value `c0_2.F(7)` is passed on whatever flags the earlier
                // `showContent` call received.
                int $dirty = c0_2.F(7);
                contentHost.showContent(content, composer, $dirty);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ContentHost contentHost = this.host;
                Function0 content = this.content;
                int $dirty = c0_2.F(7);
                contentHost.showContent(content, composer, $dirty);
                return Unit.INSTANCE;
            }
        }
    }
}
