/*
 * Dispatches a super or default method call. The target is looked up from the invocation's owner
 * and signature, and three steps are built: load variables, call the target, and run the
 * dispatcher's step. Composites among these are flattened and empties dropped, then each step is
 * applied in order and the outputs are folded into one accumulated value. The result pairs that
 * value with the invocation's state. Equality and hashing depend only on the method reference and
 * the dispatcher.
 */
package dispatch;

import app.vars.VariableKind;
import invocation.Invocation;
import invocation.MethodInvocation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import lookup.MethodRef;
import steps.Accumulator;
import steps.Composite;
import steps.Dispatchable;
import steps.Empty;
import steps.Result;
import steps.Step;
import visitor.Context;

public final class SuperCall implements Dispatchable {

    public final MethodRef method;
    public final SuperDispatcher dispatcher;

    public SuperCall(MethodRef methodRef, SuperDispatcher superDispatcher) {
        this.method = methodRef;
        this.dispatcher = superDispatcher;
    }

    @Override
    public Result dispatch(Context cx, ProductDataSource ds, Invocation invocation) {
        // Any invocation that is not a MethodInvocation makes this cast throw ClassCastException.
        MethodInvocation methodInvocation = (MethodInvocation) invocation;
        Step callSuper = method.forOwner(methodInvocation.owner()).lookup(methodInvocation.signature());
        // Fails fast with IllegalStateException before any step runs when the owner and signature
        // yield no valid step.
        if (!callSuper.isValid()) {
            throw new IllegalStateException("Cannot call super (or default) method for " + methodInvocation);
        }
        Step varAccessor = VariableKind.createAccessor(methodInvocation).toStep();
        Step provideTarget = dispatcher.provide(methodInvocation);

        // Flatten composite steps and skip empty ones
        List<Step> steps = new ArrayList<>();
        // Order is kept: variable access, then the call, then the dispatcher step. Only one level
        // is flattened, so Composite(a, b), c, Empty gives [a, b, c], and a Composite nested
        // inside parts is added whole.
        for (Step step : Arrays.asList(varAccessor, callSuper, provideTarget)) {
            if (step instanceof Composite) {
                steps.addAll(((Composite) step).parts);
            } else if (!(step instanceof Empty)) {
                steps.add(step);
            }
        }

        // Starts from Accumulator.INITIAL and combines each step's output in list order.
        Accumulator seed = Accumulator.INITIAL;
        for (Step step : steps) {
            seed = seed.combine(step.apply(cx, ds));
        }
        return new Result(seed.value, methodInvocation.state());
    }

    @Override
    public boolean equals(Object obj) {
        // The && chain binds tighter than ||, so identity short-circuits. Otherwise the other
        // object must have exactly this class, with an equal dispatcher and method.
        return this == obj
                || (obj != null && SuperCall.class == obj.getClass())
                && (dispatcher.equals(((SuperCall) obj).dispatcher))
                && (method.equals(((SuperCall) obj).method));
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the class hash, then mixes in method and dispatcher with the factor
        // 31, matching the fields that equals compares.
        int seed = SuperCall.class.hashCode();
        seed = 31 * seed + method.hashCode();
        seed = 31 * seed + dispatcher.hashCode();
        return seed;
    }
}
