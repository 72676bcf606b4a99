/*
 * Adapts many callables and library helpers to java.util.function.Predicate. The constructor
 * stores a delegate object and an integer kind, and test switches on kind to cast the delegate and
 * forward the tested object to it. Each kind expects one delegate type, so a mismatched pair fails
 * with ClassCastException on the first test. Lambda-backed kinds cast the returned Object to
 * Boolean and unbox it, so a null result throws NullPointerException.
 */
package app.listing2;

import java.lang.reflect.Method;
import java.util.function.Predicate;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.ThreadUtils;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.reflect.MethodUtils;

import app.actions2.LambdaDispatcher;
import app.addressform.CallbackHandler;
import app.filters.ItemFilter;
import appsflyer.MultiLambda;
import app.reflection.MultiplexLambda;

public final class DispatchPredicate implements Predicate {
    public final int kind;
    public final Object delegate;

    /**
     * The int argument becomes kind and must match the type of obj as expected by the switch in
     * test.
     */
    public DispatchPredicate(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 treats the delegate as a MultiplexLambda and uses its Boolean result.
                return (Boolean) ((MultiplexLambda) this.delegate).invoke(obj);
            case 1:
                // Kind 1 needs an Object[] delegate and passes it, with the tested object, to
                // ArrayUtils.f.
                return ArrayUtils.f(obj, (Object[]) this.delegate);
            case 2:
                // Kinds 2 and 5 both hand the delegate and object to a library static, using a
                // different predicate interface for each kind.
                return Functions.b((Functions.FailablePredicate) this.delegate, obj);
            case 3:
                // Kinds 3 and 4 cast the tested object to ThreadGroup or Thread respectively, so
                // any other argument type throws ClassCastException.
                return ((ThreadUtils.ThreadGroupPredicate) this.delegate).test((ThreadGroup) obj);
            case 4:
                return ((ThreadUtils.ThreadPredicate) this.delegate).test((Thread) obj);
            case 5:
                return Failable.a((FailablePredicate) this.delegate, obj);
            case 6:
                // Kind 6 needs a Class[] delegate and requires the tested object to be a Method.
                return MethodUtils.h((Class[]) this.delegate, (Method) obj);
            case 7:
                // Kinds 7 to 20 cast the delegate to one of several callable types and use its
                // Boolean result; several kinds share the same call.
                return (Boolean) ((LambdaDispatcher) this.delegate).invoke(obj);
            case 8:
                return (Boolean) ((CallbackHandler) this.delegate).invoke(obj);
            case 9:
                return (Boolean) ((MultiLambda) this.delegate).invoke(obj);
            case 10:
                return (Boolean) ((MultiLambda) this.delegate).invoke(obj);
            case 11:
                return (Boolean) ((CallbackHandler) this.delegate).invoke(obj);
            case 12:
                return (Boolean) ((CallbackHandler) this.delegate).invoke(obj);
            case 13:
                return (Boolean) ((CallbackHandler) this.delegate).invoke(obj);
            case 14:
                return (Boolean) ((MultiLambda) this.delegate).invoke(obj);
            case 15:
                return (Boolean) ((MultiLambda) this.delegate).invoke(obj);
            case 16:
                return (Boolean) ((CallbackHandler) this.delegate).invoke(obj);
            case 17:
                return (Boolean) ((MultiLambda) this.delegate).invoke(obj);
            case 18:
                return (Boolean) ((ItemFilter) this.delegate).invoke(obj);
            case 19:
                return (Boolean) ((CallbackHandler) this.delegate).invoke(obj);
            case 20:
                return (Boolean) ((CallbackHandler) this.delegate).invoke(obj);
            default:
                // Kind 21, along with any other unlisted value such as a negative one, falls
                // through to the CallbackHandler call.
                return (Boolean) ((CallbackHandler) this.delegate).invoke(obj);
        }
    }
}
