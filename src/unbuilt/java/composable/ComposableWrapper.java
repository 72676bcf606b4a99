/*
 * Composable callback that renders ClubCashbackComponent.CashbackContent with the captured state,
 * error delegate and two long values. Each invoke call casts the first argument to a Composer and
 * returns Unit.
 */
package composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final Function0 $error$delegate;
    public final long $highlightBorder;
    public final long $leadBorder;
    public final int $leftBorder;
    public final ClubCashbackViewEntity $state;

    public ComposableWrapper(ClubCashbackViewEntity state,
            Function0 errorDelegate, long highlightBorder, long leadBorder, int leftBorder) {
        this.$state = state;
        this.$error$delegate = errorDelegate;
        this.$highlightBorder = highlightBorder;
        this.$leadBorder = leadBorder;
        this.$leftBorder = leftBorder;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // The captured int gets its lowest bit set before going through c0_2.F; for example, 6
        // becomes 7. The result is the final argument to CashbackContent.
        int $dirty$ = c0_2.F(this.$leftBorder | 1);
        ClubCashbackComponent.CashbackContent(this.$state, this.$error$delegate, this.$highlightBorder, this.$leadBorder, composer, $dirty$);
        return Unit.INSTANCE;
    }
}
