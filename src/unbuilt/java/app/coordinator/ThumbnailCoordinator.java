/*
 * Runs a full request and a thumbnail request as one Request, tracking each with an int status
 * read and written under the shared lock. begin starts the thumbnail before the full request, and
 * a full success completes the pair, tells the parent and clears the thumbnail. Permission checks
 * defer to the parent when one is present. clear dereferences both requests without a null check,
 * so both must be assigned first.
 */
package app.coordinator;

import app.codec.HashMixer;

public final class ThumbnailCoordinator implements RequestCoordinator, Request {
    /**
     * May be null, in which case this coordinator is the root and every parent check passes.
     */
    public final RequestCoordinator parent;
    public final Object lock;
    public volatile FullRequest fullRequest;
    public volatile Request thumbRequest;

    /**
     * True only while begin runs; clear resets it, and begin checks it before starting the full
     * request.
     */
    public boolean isRestarting;
    // status codes: 1 running, 2 paused, 3 cleared, 4 complete, 5 failed
    public int fullStatus = 3;
    public int thumbStatus = 3;

    public ThumbnailCoordinator(Object lock, RequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean isAnyComplete() {
        synchronized (lock) {
            return thumbRequest.isAnyComplete() || fullRequest.isAnyComplete();
        }
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return fullStatus == 4;
        }
    }

    @Override
    public final boolean canSetResult(Request request) {
        boolean allowed;
        synchronized (lock) {
            // A thumbnail result is accepted only until the full request completes: while
            // fullStatus is 4 only fullRequest passes, otherwise any request does.
            allowed = (parent == null || parent.canSetResult(this))
                    && (request.equals(fullRequest) || fullStatus != 4);
        }
        return allowed;
    }

    @Override
    public final void clear() {
        synchronized (lock) {
            isRestarting = false;
            fullStatus = 3;
            thumbStatus = 3;
            thumbRequest.clear();
            fullRequest.clear();
        }
    }

    @Override
    public boolean canClear(Request request) {
        synchronized (lock) {
            // Only the full request may clear, and not while it is paused (status 2).
            return (parent == null || parent.canClear(this))
                    && request.equals(fullRequest)
                    && fullStatus != 2;
        }
    }

    @Override
    public final boolean isCleared() {
        synchronized (lock) {
            return fullStatus == 3;
        }
    }

    @Override
    public final boolean canNotifyStatus(Request request) {
        boolean allowed;
        synchronized (lock) {
            allowed = (parent == null || parent.canNotifyStatus(this))
                    && request.equals(fullRequest)
                    && !isAnyComplete();
        }
        return allowed;
    }

    @Override
    public final void onRequestSuccess(Request request) {
        synchronized (lock) {
            // Any request other than the thumbnail is handled as the full one; its success
            // finishes the pair, so the thumbnail is cleared after the parent is told.
            if (!request.equals(thumbRequest)) {
                fullStatus = 4;
                if (parent != null) {
                    parent.onRequestSuccess(this);
                }
                if (!HashMixer.isSpecialKind(thumbStatus)) {
                    thumbRequest.clear();
                }
                return;
            }
            thumbStatus = 4;
        }
    }

    @Override
    public final RequestCoordinator getRoot() {
        synchronized (lock) {
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public final void begin() {
        synchronized (lock) {
            isRestarting = true;
            try {
                // The thumbnail starts first, and only if the full result is not already complete
                // and the thumbnail is not already running.
                if (fullStatus != 4 && thumbStatus != 1) {
                    thumbStatus = 1;
                    thumbRequest.begin();
                }
                // Since clear sets isRestarting to false and the lock is reentrant, a clear made
                // from within thumbRequest.begin on this thread stops the full request from
                // starting.
                if (isRestarting && fullStatus != 1) {
                    fullStatus = 1;
                    fullRequest.begin();
                }
            } finally {
                isRestarting = false;
            }
        }
    }

    @Override
    public final boolean isEquivalentTo(Request request) {
        // Runs without the lock; requests match only pairwise, and a null request matches only a
        // null counterpart.
        if (request instanceof ThumbnailCoordinator other) {
            boolean equalsFull = (fullRequest == null)
                    ? (other.fullRequest == null)
                    : fullRequest.isEquivalentTo(other.fullRequest);
            if (!equalsFull) {
                return false;
            }
            boolean equalsThumb = (thumbRequest == null)
                    ? (other.thumbRequest == null)
                    : thumbRequest.isEquivalentTo(other.thumbRequest);
            return equalsFull && equalsThumb;
        }
        return false;
    }

    @Override
    public final boolean isRunning() {
        synchronized (lock) {
            return fullStatus == 1;
        }
    }

    @Override
    public final void onRequestFailed(Request request) {
        synchronized (lock) {
            // Keyed on the full request: anything else counts as the thumbnail, whose failure is
            // recorded without telling the parent.
            if (!request.equals(fullRequest)) {
                thumbStatus = 5;
                return;
            }
            fullStatus = 5;
            if (parent != null) {
                parent.onRequestFailed(this);
            }
        }
    }

    @Override
    public final void pause() {
        synchronized (lock) {
            // Requests whose status HashMixer.isSpecialKind accepts keep their status and are not
            // paused.
            if (!HashMixer.isSpecialKind(thumbStatus)) {
                thumbStatus = 2;
                thumbRequest.pause();
            }
            if (!HashMixer.isSpecialKind(fullStatus)) {
                fullStatus = 2;
                fullRequest.pause();
            }
        }
    }
}
