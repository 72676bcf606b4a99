/*
 * Invoked with an o_2 and an Integer, it passes its stored scope content, content and flags plus
 * both arguments to KoinApplicationKt.e when index is 0, or else to KoinScopeKt.b, and returns
 * that call's result.
 */
package koin.compose;

import androidx.compose.runtime.o_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.compose.scope.KoinScopeKt;

public final class KoinComposableSwitch implements Function2 {
    public final int index;
    public final Function1 scopeContent;
    public final Function2 content;
    public final int flags;

    /**
     * Parameter order differs from the fields: index comes last.
     */
    public KoinComposableSwitch(Function1 scopeContent, Function2 content, int flags, int index) {
        this.index = index;
        this.scopeContent = scopeContent;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // Unboxing throws if the second argument is null or not an Integer.
        int intValue = ((Integer) obj2).intValue();
        switch (this.index) {
            case 0:
                return KoinApplicationKt.e(this.scopeContent, this.content, this.flags, composer, intValue);
            default:
                return KoinScopeKt.b(this.scopeContent, this.content, this.flags, composer, intValue);
        }
    }
}
