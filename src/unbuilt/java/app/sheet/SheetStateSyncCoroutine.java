/*
 * Coroutine body that brings a DialogSheetState in line with its sheet's visibility, and it never
 * suspends. It copies visibility into isDismissing. Once the sheet is hidden, it resets the
 * expansion to COLLAPSED and then either reopens the pending selected dialog or clears the dialog
 * flow and reports that the last dialog closed.
 */
package app.sheet;

import app.ui.sheet.DialogConfig;
import bj0.u1_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SheetStateSyncCoroutine extends SuspendLambda implements Function2 {
    public final DialogSheetState owner;
    public final SheetState sheetState;

    public SheetStateSyncCoroutine(DialogSheetState owner, SheetState sheetState, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.sheetState = sheetState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SheetStateSyncCoroutine(owner, sheetState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SheetStateSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean isVisible = sheetState.isVisible();
        DialogSheetState dialogSheetState = this.owner;
        u1_2 mutableState = dialogSheetState.dialogFlow;
        // isDismissing receives the visibility itself, so it is true while the sheet is visible.
        // While the sheet is visible nothing else changes.
        dialogSheetState.isDismissing = isVisible;
        if (!isVisible) {
            u1_2 mutableState2 = dialogSheetState.sheetExpansion;
            SheetExpansion sheetExpansion = SheetExpansion.COLLAPSED;
            mutableState2.getClass();
            mutableState2.j(null, sheetExpansion);
            DialogConfig dialogConfig = dialogSheetState.selectedDialog;
            // A selected dialog equal to the value already in dialogFlow is treated as absent. For
            // example, selected A with B in the flow calls showDialog(A). Selected A with A in the
            // flow, or no selection, calls i(null) on the flow, clears selectedDialog and invokes
            // onLastDialogClosed.
            if (dialogConfig != null) {
                if (dialogConfig.equals(mutableState.getValue())) {
                    dialogConfig = null;
                }
                if (dialogConfig != null) {
                    dialogSheetState.showDialog(dialogConfig);
                } else {
                    mutableState.i(null);
                    dialogSheetState.selectedDialog = null;
                    dialogSheetState.onLastDialogClosed.invoke();
                }
            } else {
                mutableState.i(null);
                dialogSheetState.selectedDialog = null;
                dialogSheetState.onLastDialogClosed.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
