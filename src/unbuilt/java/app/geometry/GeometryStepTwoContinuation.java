/*
 * Resume state for GeometryController.snapTo; invokeSuspend records the incoming value, sets
 * label's sign bit and re-enters snapTo, returning its result or suspension.
 */
package app.geometry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GeometryStepTwoContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final GeometryController outer;

  public GeometryStepTwoContinuation(
      GeometryController outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    // For example, label 1 becomes -2147483647.
    label |= Integer.MIN_VALUE;
    return outer.snapTo(
        null,
        0.0f,
        null,
        this);
  }
}
