/*
 * Suspend lambda that creates a platform text classification session for its owning
 * LayoutDirectionState, stores it in the owner's session field and returns it. invoke builds a
 * fresh copy through create and then runs invokeSuspend with Unit.
 */
package app.ui.common;

import android.view.textclassifier.TextClassificationManager;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.lazy2.NoWhenBranchException;
import app.lazy2.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CreateSessionContinuation extends SuspendLambda implements Function2 {
    public final LayoutDirectionState owner;

    public CreateSessionContinuation(LayoutDirectionState layoutDirectionState, Continuation<LayoutDirectionState> continuation) {
        super(2, continuation);
        this.owner = layoutDirectionState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        return ((CreateSessionContinuation) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; only the owner is carried into the new copy.
        return new CreateSessionContinuation(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        TextClassificationManager textClassificationManager = (TextClassificationManager) this.owner.context.getSystemService(TextClassificationManager.class);
        // The ordinal of the owner's kind picks the widget type: 0 gives "edittext", 1 gives
        // "textview", and any other ordinal throws NoWhenBranchException.
        int ordinal = this.owner.kind.ordinal();
        String widgetType;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchException(0);
            }
            widgetType = "textview";
        } else {
            widgetType = "edittext";
        }
        TextClassificationContexts.noop();
        // createTextClassificationSession exists from API 28; rememberTextSession builds a
        // LayoutDirectionState only on 28 or higher.
        return this.owner.session = textClassificationManager.createTextClassificationSession(TextClassificationContexts.newContextBuilder(this.owner.context.getPackageName(), widgetType).build());
    }
}
