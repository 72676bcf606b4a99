/*
 * Turns a method reference and an invocation into the Step that carries out that call.
 */
package dispatch;

import invocation.Invocation;
import lookup.MethodRef;
import steps.Step;

public interface Resolver {

    Step resolve(MethodRef method, Invocation invocation);
}
