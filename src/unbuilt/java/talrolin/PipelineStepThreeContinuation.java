/*
 * Continuation for AdViewReporter.reportViews; each resume stores the incoming value, marks
 * re-entry in label and re-invokes reportViews with this object.
 */
package talrolin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PipelineStepThreeContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final AdViewReporter outer;

  public PipelineStepThreeContinuation(
      AdViewReporter outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    // The low bits of label are kept.
    label |= Integer.MIN_VALUE;
    return outer.reportViews(null, this);
  }
}
