/*
 * Wraps an Observer so that onNext, onError and onComplete reach the downstream observer one at a
 * time, even when callers are on several threads. The first caller to find emitting false becomes
 * the emitter and delivers directly. Callers that arrive meanwhile park their notification in the
 * queue. After each onNext the emitter replays the queue until it finds it empty. The done flag
 * drops every signal after a terminal one, and late errors go to the global RxJava error handler.
 * onSubscribe must run first, because several methods dereference upstream.
 */
package app.rx.observe;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SerializedObserver implements Observer, Disposable {

  public final Observer downstream;

  /**
   * Set once by onSubscribe; isDisposed, dispose and the null-item path of onNext all dereference
   * it.
   */
  public Disposable upstream;

  /**
   * True while one thread owns delivery to downstream; only touched under the monitor on this.
   */
  public boolean emitting;

  /**
   * Created lazily with capacity hint 4, and reset to null each time the emitter takes it for
   * replay.
   */
  public AppendOnlyLinkedArrayList queue;

  /**
   * Volatile so the unlocked first check in each signal method sees a terminal state without
   * locking.
   */
  public volatile boolean done;

  public SerializedObserver(Observer downstream) {
    this.downstream = downstream;
  }

  @Override
  public final boolean isDisposed() {
    return this.upstream.isDisposed();
  }

  @Override
  public final void dispose() {
    // Marking done before disposing makes later upstream signals get dropped, or sent to the
    // plugin handler in the case of errors.
    this.done = true;
    this.upstream.dispose();
  }

  @Override
  public final void onComplete() {
    if (!this.done) {
      synchronized(this) {
        // Re-checked under the lock because another thread may have terminated after the unlocked
        // check.
        if (this.done) {
          return;
        }

        // Another thread is delivering, so completion is queued behind any pending items for that
        // thread to replay in order.
        if (this.emitting) {
          AppendOnlyLinkedArrayList q = this.queue;
          if (q == null) {
            q = new AppendOnlyLinkedArrayList(4);
            this.queue = q;
          }

          q.add(NotificationLite.COMPLETE);
          return;
        }

        this.done = true;
        this.emitting = true;
      }

      this.downstream.onComplete();
    }
  }

  @Override
  public final void onError(Throwable e) {
    // A terminal signal has already been seen, so the error cannot go downstream and is reported
    // globally instead.
    if (this.done) {
      RxJavaPlugins.onError(e);
    } else {
      boolean hasOnError;
      synchronized(this) {
        if (this.done) {
          hasOnError = true;
        } else {
          // The error goes to the head of the queue via setFirst, so the drain delivers it ahead
          // of anything still queued; done is set at once, so later signals are dropped.
          if (this.emitting) {
            this.done = true;
            AppendOnlyLinkedArrayList q = this.queue;
            if (q == null) {
              q = new AppendOnlyLinkedArrayList(4);
              this.queue = q;
            }

            q.setFirst(NotificationLite.error(e));
            return;
          }

          this.done = true;
          this.emitting = true;
          hasOnError = false;
        }
      }

      // True when another thread terminated between the unlocked check and taking the lock.
      if (hasOnError) {
        RxJavaPlugins.onError(e);
      } else {
        this.downstream.onError(e);
      }

    }
  }

  @Override
  public final void onNext(Object t) {
    if (!this.done) {
      // A null item is treated as a protocol error: upstream is cancelled and the failure is
      // routed through onError.
      if (t == null) {
        this.upstream.dispose();
        this.onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
      } else {
        synchronized(this) {
          if (this.done) {
            return;
          }

          if (this.emitting) {
            AppendOnlyLinkedArrayList q = this.queue;
            if (q == null) {
              q = new AppendOnlyLinkedArrayList(4);
              this.queue = q;
            }

            q.add(t);
            return;
          }

          this.emitting = true;
        }

        // Delivered outside the lock so other threads can queue while downstream runs.
        this.downstream.onNext(t);

        // Drain notifications queued by other threads while this one was emitting.
        AppendOnlyLinkedArrayList q;
        do {
          synchronized(this) {
            q = this.queue;
            // emitting is cleared only after the queue is found empty under the lock, so nothing
            // can be queued with no emitter left to deliver it.
            if (q == null) {
              this.emitting = false;
              return;
            }

            // The queue is detached before replay; accept returns true once it replays a terminal
            // notification, which ends the loop.
            this.queue = null;
          }
        } while(!q.accept(this.downstream));

      }
    }
  }

  @Override
  public final void onSubscribe(Disposable d) {
    // validate rejects a second subscription: if upstream is already set, the new Disposable is
    // disposed and a duplicate-subscription error is reported.
    if (DisposableHelper.validate(this.upstream, d)) {
      this.upstream = d;
      // Downstream receives this wrapper, so disposing through it also sets done.
      this.downstream.onSubscribe(this);
    }

  }
}
