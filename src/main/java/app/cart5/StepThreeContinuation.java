/*
 * Resumption state for CartNetwork.updateQuantity; invokeSuspend saves the resumed value, flags
 * re-entry in label, and re-invokes updateQuantity with this continuation.
 */
package app.cart5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepThreeContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final CartNetwork outer;

  public StepThreeContinuation(
      CartNetwork outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    label |= Integer.MIN_VALUE;
    // Its return, a result or the suspension marker, goes back to the resumer.
    return outer.updateQuantity(
        null,
        0,
        this);
  }
}
