/*
 * Requests a sheet state change when invoked. Each variant first asks the anchored state's
 * confirmValueChange whether the target SheetValue is allowed. Only if it returns true does it
 * launch the matching hide, expand, half-expand or dismiss coroutine in the stored scope. Variants
 * 0 to 2 return Boolean.TRUE whether or not the change was confirmed, and the default variant
 * returns Unit.
 */
package app.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SheetStateAction implements Function0 {
    public final int variant;
    public final SheetState sheetState;
    public final CoroutineScope scope;

    public SheetStateAction(SheetState sheetState, CoroutineScope scope, int i) {
        this.variant = i;
        this.sheetState = sheetState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (((Boolean) sheetState.anchoredState.confirmValueChange.invoke(SheetValue.Hidden)).booleanValue()) {
                    yi0.f0_2.u(scope, null, new HideSheetCoroutine(sheetState, null), 3);
                }
                return Boolean.TRUE;
            case 1:
                if (((Boolean) sheetState.anchoredState.confirmValueChange.invoke(SheetValue.Expanded)).booleanValue()) {
                    yi0.f0_2.u(scope, null, new ExpandSheetCoroutine(sheetState, null), 3);
                }
                return Boolean.TRUE;
            case 2:
                if (((Boolean) sheetState.anchoredState.confirmValueChange.invoke(SheetValue.HalfExpanded)).booleanValue()) {
                    yi0.f0_2.u(scope, null, new HalfExpandSheetCoroutine(sheetState, null), 3);
                }
                return Boolean.TRUE;
            default:
                // The default variant targets Hidden like variant 0 but launches
                // DismissSheetCoroutine instead of HideSheetCoroutine.
                if (((Boolean) sheetState.anchoredState.confirmValueChange.invoke(SheetValue.Hidden)).booleanValue()) {
                    yi0.f0_2.u(scope, null, new DismissSheetCoroutine(sheetState, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
