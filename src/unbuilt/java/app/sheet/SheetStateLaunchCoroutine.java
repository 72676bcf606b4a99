/*
 * Coroutine body that moves a sheet toward a SheetExpansion target without suspending itself. It
 * checks the sheet's visibility and, when a change is needed, launches a separate show or collapse
 * coroutine in the captured scope.
 */
package app.sheet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.lazy2.o_2;

public final class SheetStateLaunchCoroutine extends SuspendLambda implements Function2 {
    public final SheetExpansion targetState;
    public final SheetState sheetState;
    public final CoroutineScope scope;

    public SheetStateLaunchCoroutine(SheetExpansion targetState, SheetState sheetState, CoroutineScope scope, Continuation continuation) {
        super(2, continuation);
        this.targetState = targetState;
        this.sheetState = sheetState;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the three captured values into a fresh instance bound to the new
        // continuation, and invoke builds that instance and starts it with Unit.
        return new SheetStateLaunchCoroutine(targetState, sheetState, scope, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SheetStateLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int ordinal = targetState.ordinal();
        CoroutineScope coroutineScope = scope;
        SheetState sheetState = this.sheetState;
        // Ordinal 0 collapses only a visible sheet, ordinal 1 shows only a hidden one, and any
        // other ordinal throws o_2(0). When the sheet is already in the target state, nothing is
        // launched.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new o_2(0);
            }
            if (!sheetState.isVisible()) {
                ShowSheetCoroutine invocation = new ShowSheetCoroutine(sheetState, null);
                yi0.f0_2.u(coroutineScope, null, invocation, 3);
            }
        } else if (sheetState.isVisible()) {
            CollapseSheetCoroutine invocation = new CollapseSheetCoroutine(sheetState, null);
            yi0.f0_2.u(coroutineScope, null, invocation, 3);
        }
        return Unit.INSTANCE;
    }
}
