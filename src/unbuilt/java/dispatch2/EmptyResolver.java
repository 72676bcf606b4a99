/*
 * Resolver that ignores its arguments and returns EmptyResolution.INSTANCE every time; its single
 * enum constant is the shared instance.
 */
package dispatch2;

import method.Signature;

import target.TargetType;

public enum EmptyResolver implements Resolver {

    INSTANCE;

    @Override
    public final Resolution resolve(TargetType target, Signature source, Context ctx) {
        Resolution result = EmptyResolution.INSTANCE;
        return result;
    }
}
