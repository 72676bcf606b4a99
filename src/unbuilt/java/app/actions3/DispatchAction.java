/*
 * No-argument action whose kind decides how callback is treated: for kinds 0, 1 and 2 it is a
 * Function1 that receives argument, and Unit is returned. For any other kind it is a ResultHolder,
 * and the element at index argument of its ActionResult values is returned.
 */
package app.actions3;

import holder.ResultHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import result.ActionResult;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object callback;
    public final int argument;

    public DispatchAction(int argument, int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                ((Function1) this.callback).invoke(this.argument);
                return Unit.INSTANCE;

            case 1:
                ((Function1) this.callback).invoke(this.argument);
                return Unit.INSTANCE;

            case 0:
                ((Function1) this.callback).invoke(this.argument);
                return Unit.INSTANCE;

            default:
                // Here argument is used as a list index, so it must lie within the bounds of
                // values.
                return ((ActionResult) ((ResultHolder) this.callback).result).values.get(this.argument);

        }
    }
}
