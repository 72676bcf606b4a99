/*
 * Resume state for ProductListingService.fetchDeeplinkProduct; invokeSuspend records the value,
 * sets label's sign bit and calls fetchDeeplinkProduct again with itself.
 */
package talrolin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PipelineStepOneContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final ProductListingService outer;

  public PipelineStepOneContinuation(
      ProductListingService outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    label |= Integer.MIN_VALUE;
    // Its return, a result or the suspension marker, goes to the resumer.
    return outer.fetchDeeplinkProduct(null, null, this);
  }
}
