/*
 * Ties a coroutine job to a lifecycle so that the job is cancelled when that lifecycle reaches its
 * destroy event.
 */
package image.result;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

public final class JobCancelObserver implements DefaultLifecycleObserver {
    public final Lifecycle lifecycle;
    public final Job job;

    public JobCancelObserver(Lifecycle lifecycle, Job jobElement) {
        this.lifecycle = lifecycle;
        this.job = jobElement;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // A null cause cancels the job with the default cancellation exception.
        this.job.cancel(null);
    }
}
