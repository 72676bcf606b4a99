/*
 * Abstract async source: getCurrent returns the present value as a future, and fetch requests one
 * for a given Uri.
 */
package app.net.fetch;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class AsyncFetcher {
    public abstract ListenableFuture getCurrent();

    public abstract ListenableFuture fetch(Uri authority);
}
