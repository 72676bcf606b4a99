package app.cart5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of removeCouponCode between resumptions.
 */
public final class StepFiveContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final CartNetwork outer;

  public StepFiveContinuation(
      CartNetwork outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    // Setting the sign bit marks a re-entry, so removeCouponCode resumes at the stored label
    // instead of starting again.
    label |= Integer.MIN_VALUE;
    return outer.removeCouponCode(this);
  }
}
