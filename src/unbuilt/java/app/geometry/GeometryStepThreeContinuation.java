/*
 * Continuation for the static GeometryController.animateBetween, which receives the controller as
 * its first argument; resuming stores the value, flags re-entry and calls animateBetween again.
 */
package app.geometry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GeometryStepThreeContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final GeometryController outer;

  public GeometryStepThreeContinuation(
      GeometryController outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    // Label keeps its step in the low bits.
    label |= Integer.MIN_VALUE;
    return GeometryController.animateBetween(
        outer,
        null, 0.0f, 0.0f,
        null,
        this);
  }
}
