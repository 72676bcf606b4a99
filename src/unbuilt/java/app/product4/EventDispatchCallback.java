/*
 * Zero-argument callback that sends one fixed event to onEvent, chosen by the integer kind given
 * at construction. Kinds 0 to 18 each map to one case, and any other value, including a negative
 * one, falls to default and sends RegisterClicked. Several kinds share an event, and
 * BottomSheetLambda uses kind 6 for its snackbar action.
 */
package app.product4;

import app.marker.MarkerClosed;
import app.marker.MarkerTapped;
import app.onboarding.login.LoginClicked;
import app.onboarding.login.RegisterClicked;
import app.onboarding4.NextStepClicked;
import app.onboarding4.PreviousStepClicked;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatchCallback implements Function0 {
    public final int kind;
    public final Function1 onEvent;

    /**
     * The kind is not validated, so an unexpected value is not rejected but treated as the default
     * case.
     */
    public EventDispatchCallback(int i, Function1 function1) {
        this.kind = i;
        this.onEvent = function1;
    }

    public final Object invoke() {
        // Kinds 1, 2 and 4 send a new DialogHidden, which equals any other DialogHidden. Kinds 5
        // and 11 both send OnPressBlock.INSTANCE.
        switch (this.kind) {
            case 0:
                this.onEvent.invoke(AnimateXStep.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onEvent.invoke(new DialogHidden());
                return Unit.INSTANCE;
            case 2:
                this.onEvent.invoke(new DialogHidden());
                return Unit.INSTANCE;
            case 3:
                this.onEvent.invoke(AnimateScaleStep.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.onEvent.invoke(new DialogHidden());
                return Unit.INSTANCE;
            case 5:
                this.onEvent.invoke(OnPressBlock.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.onEvent.invoke(AnimateStartStep.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.onEvent.invoke(CloseSheet.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.onEvent.invoke(AnimateYStep.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.onEvent.invoke(NextStepClicked.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.onEvent.invoke(PreviousStepClicked.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.onEvent.invoke(OnPressBlock.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.onEvent.invoke(CmsVisibilityRules.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.onEvent.invoke(ClearFilters.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.onEvent.invoke(AccountMenuSectionType.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.onEvent.invoke(MarkerTapped.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.onEvent.invoke(MarkerClosed.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                // Kind 17 sends null, so an onEvent used with this kind must accept a null
                // argument.
                this.onEvent.invoke((Object) null);
                return Unit.INSTANCE;
            case 18:
                this.onEvent.invoke(LoginClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Reached for kind 19 and for any value outside 0 to 18, such as -1 or 42.
                this.onEvent.invoke(RegisterClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
