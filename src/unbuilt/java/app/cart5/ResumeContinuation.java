/*
 * Continuation used by CartRepository2.resume, a static method taking the repository explicitly;
 * resuming stores the value and calls resume(outer, this) again.
 */
package app.cart5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final CartRepository2 outer;

  public ResumeContinuation(
      CartRepository2 outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit marks resumption.
    label |= Integer.MIN_VALUE;
    return CartRepository2.resume(outer, this);
  }
}
