package app.cart5;

import app.events.EventChannel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the channel and completion flag alive across the suspension of refresh.
 */
public final class SuspendContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public boolean completed;
  public EventChannel channel;
  public final CartRepository2 outer;

  public SuspendContinuation(
      CartRepository2 outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    label |= Integer.MIN_VALUE;
    // refresh's own return value is passed back to the caller, whether a result or suspension.
    return outer.refresh(false, null, this);
  }
}
