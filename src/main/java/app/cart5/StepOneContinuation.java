/*
 * Holds addCouponCode's suspended state on CartNetwork; on resume it records the value and
 * re-enters addCouponCode, returning whatever that call returns.
 */
package app.cart5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepOneContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final CartNetwork outer;

  public StepOneContinuation(
      CartNetwork outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    // Marks re-entry while label keeps its low bits.
    label |= Integer.MIN_VALUE;
    return outer.addCouponCode(
        null, this);
  }
}
