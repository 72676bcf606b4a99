/*
 * Suspension state for GeometryController.animateTo, carrying a Function1 callback across
 * suspensions; invokeSuspend saves the resumed value and re-enters animateTo with this
 * continuation.
 */
package app.geometry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class GeometryStepOneContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  /**
   * Not touched by this class itself.
   */
  public Function1 callback;
  public final GeometryController outer;

  public GeometryStepOneContinuation(
      GeometryController outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    label |= Integer.MIN_VALUE;
    return outer.animateTo(
        null,
        0.0f,
        null,
        this);
  }
}
