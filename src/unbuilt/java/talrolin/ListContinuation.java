/*
 * Continuation for AdViewReporter.enqueueViews that keeps an ArrayList and a Mutex alive across
 * suspension; resuming stores the value and re-enters enqueueViews with this object.
 */
package talrolin;

import app.sync.Mutex;
import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public ArrayList items;
  /**
   * Not read or written within this class.
   */
  public Mutex cursor;
  public final AdViewReporter outer;

  public ListContinuation(
      AdViewReporter outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    label |= Integer.MIN_VALUE;
    return outer.enqueueViews(null, this);
  }
}
