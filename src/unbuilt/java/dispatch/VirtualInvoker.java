/*
 * Single-instance resolver and binder for virtual calls. Binding ignores the given method info and
 * returns the same instance. Resolving first checks the invocation, then turns it into a Step
 * through HashMixer.invocationOf.
 */
package dispatch;

import description.MethodInfo;
import hashing.HashMixer;
import invocation.Invocation;
import invocation.MethodInvocation;
import lookup.MethodRef;
import steps.Step;

public enum VirtualInvoker implements Resolver, Binder {
    INSTANCE;

    @Override
    public Resolver bindTo(MethodInfo methodInfo) {
        return this;
    }

    @Override
    public Step resolve(MethodRef methodRef, Invocation invocation) {
        MethodInfo method = methodRef.method;
        MethodInvocation methodInvocation = (MethodInvocation) invocation;
        // Throws IllegalStateException if the invocation cannot invoke the method or is not
        // virtual; both checks must pass.
        if (!methodInvocation.canInvoke(method) || !methodInvocation.isVirtual()) {
            throw new IllegalStateException("Cannot invoke " + invocation + " virtually");
        }
        return HashMixer.invocationOf(methodInvocation);
    }
}
