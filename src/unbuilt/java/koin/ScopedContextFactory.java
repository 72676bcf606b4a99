package koin;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambda that captures a {@link Context} and forwards the
 * (scope, params) pair to a {@link KoinExtKt} definition chosen by {@code kind}.
 */
public final class ScopedContextFactory implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Set once in the constructor, so an instance always forwards to the same definition.
     */
    public final int kind;
    public final Context context;

    public ScopedContextFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Scope scope, ParametersHolder parametersHolder) {
        // Only kind 0 selects provideContext; every other value, not just 1, forwards to
        // provideContextBinding.
        switch (kind) {
            case 0:
                return KoinExtKt.provideContext(context, scope, parametersHolder);
            default:
                return KoinExtKt.provideContextBinding(context, scope, parametersHolder);
        }
    }
}
