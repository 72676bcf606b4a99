/*
 * Suspension state for ProductListingService.fetchProductListing, a thirteen-argument call;
 * resuming saves the value, flags re-entry and calls fetchProductListing again with this
 * continuation last.
 */
package talrolin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PipelineStepTwoContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final ProductListingService outer;

  public PipelineStepTwoContinuation(
      ProductListingService outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    // For example, label 3 becomes -2147483645.
    label |= Integer.MIN_VALUE;
    return outer
        .fetchProductListing(
            null, null, null, null, null, null, null, null, null, 0, null, null, this);
  }
}
