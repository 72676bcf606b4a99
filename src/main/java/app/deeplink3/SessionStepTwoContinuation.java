/*
 * Holds resolveFromResult's suspension state on DeeplinkResolver; resuming records the value, sets
 * label's sign bit, and re-enters resolveFromResult with this object.
 */
package app.deeplink3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionStepTwoContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final DeeplinkResolver outer;

  public SessionStepTwoContinuation(
      DeeplinkResolver outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    label |= Integer.MIN_VALUE;
    // Its return value passes straight back to the resumer.
    return outer.resolveFromResult(
        null, this);
  }
}
