/*
 * Resumption state for CartNetwork.updateSize: keeps the resumed value and label, then calls
 * updateSize again with itself as continuation.
 */
package app.cart5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepFourContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final CartNetwork outer;

  public StepFourContinuation(
      CartNetwork outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    // Setting bit 31 lets re-entry tell a resume from a fresh call.
    label |= Integer.MIN_VALUE;
    return outer.updateSize(
        null,
        this);
  }
}
