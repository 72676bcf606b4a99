/*
 * Wraps the delivery methods screen state and its two callbacks in a Function2 that is invoked
 * with a Composer and an Integer. Depending on kind, it renders either DeliveryMethodsContent or
 * DeliveryMethodsSheet. The three-argument constructor fixes kind at 0, while the five-argument
 * one takes kind from its last parameter.
 */
package delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import delivery2.DeliveryMethodsScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    // 0 renders the content when the composer allows it, 1 the sheet, any other value the content
    public final int kind;
    public final DeliveryMethodsScreenState content;
    public final Function1 onClick;
    public final Function0 onDismiss;

    public ContentLambda(DeliveryMethodsScreenState deliveryMethodsScreenState, Function1 function1, Function0 function0) {
        this.kind = 0;
        this.content = deliveryMethodsScreenState;
        this.onClick = function1;
        this.onDismiss = function0;
    }

    public ContentLambda(DeliveryMethodsScreenState deliveryMethodsScreenState, Function1 function1, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.content = deliveryMethodsScreenState;
        this.onClick = function1;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (this.kind) {
            case 0:
                int intValue = changed.intValue();
                Composer composerImpl = composer;
                // Case 0 reads the Integer as change bits. The first argument is false only when
                // the low two bits equal 2, so 2 gives false and 3 gives true. When shouldExecute
                // refuses, skipToGroupEnd moves past the group instead of rendering it.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // This path passes 0 as the flags.
                    DeliveryMethodsScreenKt.DeliveryMethodsContent(this.content, this.onClick, this.onDismiss, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // Case 1 and the default case use the Integer only for the null check in getClass,
                // and both pass updateChangedFlags(1) rather than anything derived from the
                // caller.
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                DeliveryMethodsScreenKt.DeliveryMethodsSheet(this.content, this.onClick, this.onDismiss, composer, flags);
                return Unit.INSTANCE;
            default:
                changed.getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                DeliveryMethodsScreenKt.DeliveryMethodsContent(this.content, this.onClick, this.onDismiss, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
