/*
 * Continuation for DeeplinkResolver.resolve: keeps the resumed value and state label, and on
 * resumption calls resolve again with itself.
 */
package app.deeplink3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionStepOneContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final DeeplinkResolver outer;

  public SessionStepOneContinuation(
      DeeplinkResolver outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    // A negative label signals a resume.
    label |= Integer.MIN_VALUE;
    return outer.resolve(null, this);
  }
}
