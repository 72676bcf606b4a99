/*
 * Continuation for NotificationPromptGate.shouldPromptNotifications; besides result and label it
 * carries a NotificationSource across suspension, and resuming re-enters
 * shouldPromptNotifications.
 */
package app.flag;

import notifications.NotificationSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  /**
   * Kept across suspension; this class itself never reads or writes it.
   */
  public NotificationSource token;
  public final NotificationPromptGate outer;

  public FlagContinuation(
      NotificationPromptGate outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    label |= Integer.MIN_VALUE;
    return outer.shouldPromptNotifications(null, this);
  }
}
